/*
 * Row content for a lazy list of Strings: for each index it looks up the item, keeps a remembered
 * click handler built from onItemSelected, the item and onDismiss, and renders the row through
 * b_2.r.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ItemRowLambda(
    val items: List<String>,
    val onItemSelected: (Any?) -> Unit,
    val onDismiss: () -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // The 6 mask (values 2 and 4) describes scope and the 0x30 mask (16 and 32) describes
        // index; when the caller left a mask at 0, the composer is asked, which gives 4 or 32 for
        // changed and 2 or 16 for same.
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceableGroup(1523520742)
            composer.startReplaceableGroup(-1336324572)
            // The handler is rebuilt only when one of its three captured values changes or nothing
            // is remembered yet, so an unchanged row keeps the same lambda instance across
            // recompositions.
            val invalid = composer.changed(onItemSelected) or composer.changed(item) or composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ItemClickLambda(onItemSelected, item, onDismiss)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            com.google.android.play.core.appupdate.b_2.r(item, onClick as () -> Unit, composer, 0)
            composer.endReplaceableGroup()
        }
    }
}
