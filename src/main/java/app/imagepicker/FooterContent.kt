@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [ImageSelectionFooter] with the arguments it was first called with.
 */
class FooterContent(
    val footerTitle: String,
    val defaultExpanded: Boolean,
    val defaultVisibility: Boolean,
    val navigation: Function1<Any?, Unit>,
    val mutableIntState: Int,
    val i: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The value 1 (bit 0) is OR-ed into the stored flags before updateChangedFlags. The skip tests in
        // this package need bit 0 clear. i is passed on unchanged.
        val changed = updateChangedFlags(mutableIntState or 1)
        ImageSelectionFooter(
            footerTitle,
            defaultExpanded,
            defaultVisibility,
            navigation,
            p1,
            changed,
            i
        )
    }
}
