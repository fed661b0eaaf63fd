/*
 * Holds untyped arguments for either the train info card or the track selection and redraws the
 * chosen one. The constructor accepts any combination, so the caller must pair kind with matching
 * values, or a cast fails when Compose invokes the lambda.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.evmerio.TrainInfo
import app.tracks.BindingHelper
import app.trains.TrainDecoderHelpers
import cz.melterel.etd.model.network.NetworkResult

/**
 * Restart lambda shared by the train info card and the track selection; [kind] selects which one is drawn.
 */
class RefreshLambda(
    private val tracks: Any?,
    private val selectedTrackName: Any?,
    private val isEnabled: Boolean,
    private val acqTrack: Function<*>,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The suppression covers the function-type casts, whose parameter types are erased at runtime
     * and so are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                TrainDecoderHelpers.TrainInfoCard(
                    tracks as TrainInfo?,
                    selectedTrackName as NetworkResult?,
                    isEnabled,
                    acqTrack as () -> Unit,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                // Any kind other than 0 lands here, so tracks must be an ArrayList and
                // selectedTrackName a non-null String.
                BindingHelper.TrackSelection(
                    tracks as java.util.ArrayList<*>,
                    selectedTrackName as String,
                    isEnabled,
                    acqTrack as (Any?) -> Unit,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
