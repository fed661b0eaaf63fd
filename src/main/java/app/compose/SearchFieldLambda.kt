/*
 * Composable body of the item picker. It emits one layout node and fills it, in order, with the
 * label as a title, a text field bound to query, a spacer and a lazy list of items. Typed text
 * reaches onQueryChange through a remembered SwitchCallback. The list is built by
 * ListContentLambda kind 0, which hands selections to onItemSelected and onDismiss.
 */
package app.compose

import D.z_2
import T.A2_2
import T.b5_2
import T.e5
import T.g5
import V.s_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import norravex.NorraVexCallback
import app.ui.callbacks2.SwitchCallback
import cz.melterel.etd.evmerio.R

class SearchFieldLambda(
    val label: String,
    val query: String,
    val onQueryChange: NorraVexCallback,
    val items: List<String>,
    val onItemSelected: (String) -> Unit,
    val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The 0xb mask keeps the 1, 2 and 8 bits, and a result of 2 means the caller marked this
        // lambda unchanged and did not force it; for example, flags 2 on a skipping composer jump
        // to the group end and emit nothing.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // The same value 16 feeds the outer modifier, the title modifier and the modifier
            // given to D.d_2.a.
            val spacing = 16f
            val padded = androidx.compose.foundation.layout.a_2.k(fullWidth, spacing)
            // Column node holding the title, the search field, a spacer and the item list
            val measurePolicy = z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = i0.a_2.d(composer, padded)
            val factory = H0.l_2.b
            if (composer.applier !is Applier<*>) {
                s_2.K()
            }
            composer.startReusableNode()
            // On first composition a new node is created from factory, and on later passes the
            // existing node is reused; endNode at the end closes the node opened by
            // startReusableNode.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            s_2.W(composer, H0.l_2.e, measurePolicy)
            s_2.W(composer, H0.l_2.d, localMap)
            val setKeyHash = H0.l_2.f
            // This runs on first insertion, or when the remembered value no longer equals the
            // current compoundKeyHash, so an unchanged key is not applied again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                q3.c_2.o(keyHash, composer, keyHash, setKeyHash)
            }
            s_2.W(composer, H0.l_2.c, materialized)
            val titleStyle = (composer.consume(g5.a) as e5).f
            val titleColor = L7.f_2.s(R.color.textcolor, composer)
            val titleModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
            b5_2.b(label, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65528)
            composer.startReplaceableGroup(1146633306)
            val queryChanged = composer.changed(onQueryChange)
            var onValueChange = composer.rememberedValue()
            // The wrapper around onQueryChange is rebuilt only when that callback changes or
            // nothing is remembered yet, so the text field gets a stable handler between
            // recompositions.
            if (queryChanged || onValueChange === Composer.Empty) {
                onValueChange = SwitchCallback(2, onQueryChange)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            A2_2.a(query, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null,
                PickerSingletons.searchPlaceholder, null, null, null, null, null, false, null, null, null,
                true, 0, 0, null, null, null, composer, 12583296, 12582912, 0, 8257400)
            D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
            val listModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            // Kind 0 makes ListContentLambda read items, onItemSelected and onDismiss from its
            // subject, action and extra slots.
            Ib.d_2.f(listModifier, null, null, false, null, null, null, false,
                ListContentLambda(items, onItemSelected, onDismiss, 0), composer, 6, 254)
            composer.endNode()
        }
    }
}
