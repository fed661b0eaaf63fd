/*
 * Redraws the clickable description item by passing the six captured values straight to
 * TrainDecoderHelpers.ClickableDescription, together with the composer that Compose hands in.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.trains.TrainDecoderHelpers

/**
 * Restart lambda for a clickable description item.
 */
class ButtonLambda(
    private val kind: Int,
    private val label: String,
    private val duration: Long,
    private val width: Float,
    private val height: Float,
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Setting the lowest bit turns captured flags of 4 into 5 before updateChangedFlags
        // processes them.
        val updatedFlags = updateChangedFlags(flags or 1)
        TrainDecoderHelpers.ClickableDescription(
            kind,
            label,
            duration,
            width,
            height,
            onClick,
            composer,
            updatedFlags
        )
    }
}
