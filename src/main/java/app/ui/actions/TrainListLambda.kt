/*
 * Forwards the captured list, selection and callback either to the train list, as SelectionLambda
 * does for kind 0, or to the PDF file list, with the flags adjusted once before the choice.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callbacks.CallbackHandler
import app.evmerio.TrainInfo
import app.imagepicker.showPdfFiles
import app.trains.TrainDecoderHelpers

/**
 * Restart lambda shared by the train list and the PDF file list; [kind] selects which one is drawn.
 */
class TrainListLambda(
    private val trains: List<Any?>,
    private val selectedTrain: Any?,
    private val onTrainSelect: (Any?) -> Unit,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The suppression applies to the function-type cast, whose generic types are erased and cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> {
                TrainDecoderHelpers.TrainList(
                    trains,
                    selectedTrain as TrainInfo?,
                    onTrainSelect as CallbackHandler,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                // In this branch selectedTrain holds a no-argument callback and trains must be an
                // actual ArrayList; the flags come first and the list last.
                showPdfFiles(
                    updatedFlags,
                    composer,
                    selectedTrain as () -> Unit,
                    onTrainSelect,
                    trains as ArrayList<Any?>
                )
            }
        }
    }
}
