/*
 * Redraws the train info card from a captured train, network result, loading state and refresh
 * callback, forwarding them unchanged to TrainDecoderHelpers.TrainInfoCard.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.evmerio.TrainInfo
import app.trains.TrainDecoderHelpers
import cz.melterel.etd.model.network.NetworkResult

/**
 * Restart lambda for the train info card with its network result.
 */
class NetworkRefreshLambda(
    private val train: TrainInfo?,
    private val result: NetworkResult?,
    private val isLoading: Boolean,
    private val onRefresh: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // The lowest bit of the captured flags is set before updateChangedFlags; the composer
        // comes from the caller, not from construction time.
        val updatedFlags = updateChangedFlags(flags or 1)
        TrainDecoderHelpers.TrainInfoCard(
            train,
            result,
            isLoading,
            onRefresh,
            composer,
            updatedFlags
        )
    }
}
