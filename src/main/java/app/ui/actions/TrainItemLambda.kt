/*
 * Redraws one train card by passing the captured list, selection state, train number, type,
 * validity days, enabled state, optional count and selection callback unchanged to
 * TrainDecoderHelpers.TrainCard.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.search.screen.ClickCallback2
import app.trains.TrainDecoderHelpers

/**
 * Restart lambda for a single train card.
 */
class TrainItemLambda(
    private val trains: List<Any?>?,
    private val isSelected: Boolean,
    private val trainNumber: String,
    private val trainType: String,
    private val validForDays: String,
    private val isEnabled: Boolean,
    private val count: Int?,
    private val onTrainSelect: ClickCallback2,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Setting the lowest bit turns captured flags of 8 into 9, and that result goes through
        // updateChangedFlags before the card receives it.
        val updatedFlags = updateChangedFlags(flags or 1)
        TrainDecoderHelpers.TrainCard(
            trains,
            isSelected,
            trainNumber,
            trainType,
            validForDays,
            isEnabled,
            count,
            onTrainSelect,
            composer,
            updatedFlags
        )
    }
}
