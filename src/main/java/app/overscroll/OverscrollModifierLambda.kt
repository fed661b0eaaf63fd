package app.overscroll

import interaction.InteractionSource
import context.Modifier
import context.ModifierCompanion
import runtime.Composer
import runtime.ComposerValues
import outlined.Outlined
import semantics.ClickRole

/**
 * Composed modifier that reads the current indication, remembers an interaction source when the
 * indication needs one, and builds the clickable modifier from the captured parameters.
 */
class OverscrollModifierLambda(
    @JvmField val enabled: Boolean,
    @JvmField val orientation: String?,
    @JvmField val key: ClickRole?,
    @JvmField val config: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
        // This group must stay paired with the final endGroup, which closes it on every path.
        composer.startReplaceGroup(-756081143)
        val edgeEffect = composer.consume(androidx.compose.foundation.d_2.a) as ClickIndication?
        val scrollState: InteractionSource?
        if (edgeEffect is NodeIndicationFactory) {
            composer.startReplaceGroup(617140216)
            composer.endGroup(false)
            scrollState = null
        } else {
            composer.startReplaceGroup(617248189)
            // Otherwise the remembered source is reused across recompositions, and a new one is
            // created only when the slot is EMPTY.
            val remembered = composer.rememberedValue()
            scrollState = (
                if (remembered === ComposerValues.EMPTY) Outlined.rememberNewInteractionSource(composer)
                else remembered
                ) as InteractionSource?
            composer.endGroup(false)
        }
        val base = ModifierCompanion.INSTANCE
        val key = this.key
        val config = this.config
        val result = androidx.compose.foundation.a_2.d(base, scrollState, edgeEffect, enabled, orientation, key, config)
        composer.endGroup(false)
        return result
    }
}
