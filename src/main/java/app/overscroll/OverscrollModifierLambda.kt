/*
 * Builds a clickable modifier during composition. It reads the indication from the composition
 * local, and only when that indication is not a node factory does it remember an interaction
 * source across recompositions. The enabled flag, the string, the role and the click lambda are
 * passed through unchanged.
 */
package app.overscroll

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.semantics.Role as ClickRole
import androidx.compose.foundation.Indication as ClickIndication
import androidx.compose.foundation.IndicationNodeFactory as NodeIndicationFactory
import androidx.compose.runtime.InternalComposeApi

/**
 * Composed modifier that reads the current indication, remembers an interaction source when the
 * indication needs one, and builds the clickable modifier from the captured parameters.
 */
class OverscrollModifierLambda(
    @JvmField val enabled: Boolean,
    @JvmField val orientation: String?,
    val key: ClickRole?,
    @JvmField val config: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        // This outer replace group is closed just before returning. Each branch below opens and
        // closes its own group with a distinct key, so the remembered slot stays tied to its
        // branch.
        composer.startReplaceGroup(-756081143)
        val edgeEffect = composer.consume(LocalIndication) as ClickIndication?
        val scrollState: MutableInteractionSource?
        if (edgeEffect is NodeIndicationFactory) {
            composer.startReplaceGroup(617140216)
            composer.endReplaceGroup()
            scrollState = null
        } else {
            composer.startReplaceGroup(617248189)
            val remembered = composer.rememberedValue()
            // Composer.Empty means the slot is new, so a source is created and stored; later
            // compositions get the same instance back.
            scrollState = (
                if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) }
                else remembered
                ) as MutableInteractionSource?
            composer.endReplaceGroup()
        }
        val base = Modifier
        val key = this.key
        val config = this.config
        val result = base.clickable(scrollState, edgeEffect, enabled, orientation, key, config)
        composer.endReplaceGroup()
        return result
    }
}
