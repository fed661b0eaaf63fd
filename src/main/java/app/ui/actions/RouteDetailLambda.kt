/*
 * Redraws the route summary card by passing from, to, departure and arrival, in that order, to
 * TrainDecoderHelpers.TrainRouteSummary.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.trains.TrainDecoderHelpers

/**
 * Restart lambda for the route summary card.
 */
class RouteDetailLambda(
    private val flags: Int,
    private val from: String,
    private val to: String,
    private val departure: String,
    private val arrival: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // The captured flags get their lowest bit set, so 2 becomes 3, before updateChangedFlags.
        TrainDecoderHelpers.TrainRouteSummary(
            from,
            to,
            departure,
            arrival,
            composer,
            updateChangedFlags(flags or 1)
        )
    }
}
