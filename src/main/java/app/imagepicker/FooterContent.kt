/*
 * Holds the arguments for ImageSelectionFooter and passes them on each time it is invoked, adding
 * p1 and a value derived from mutableIntState.
 */
package app.imagepicker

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
) : Function2<V.r_2, Int, Unit> {

    override fun invoke(
        p1: V.r_2,
        p2: Int,
    ) {
        // The stored int has its lowest bit set before it goes through V.s_2.a0; for example, 4
        // becomes 5.
        val changed = V.s_2.a0(mutableIntState or 1)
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
