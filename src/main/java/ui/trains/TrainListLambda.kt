/*
 * Collects four one-argument bodies behind one function type, chosen by kind. Kind 0 fills a lazy
 * list with train rows, kind 1 stores an instruction's checked state, kind 2 removes a Runnable
 * from a Handler, and the last kind fills a lazy grid with images. The list and grid bodies wrap
 * their item content in composableLambdaInstance and pass no item keys.
 */
package ui.trains

import app.ui.actions.PaIdentsActions
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.grid.LazyGridScope
import android.os.Handler as HandlerDispatcher
import app.crossing.ItemAccessorLambda as ImageContentType
import images.ImageGridItem
import spo.model.SpoRecord as Instruction
import androidx.compose.foundation.lazy.LazyListScope
import app.crossing.ItemAccessorLambda as ListContentType
import app.evmerio.TrainInfo
import androidx.compose.runtime.snapshots.SnapshotStateList as SnapshotList
import app.email.ScreenshotData
import xml.XmlInstructionsContent as XmlScreen

class TrainListLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    // runs the body selected by kind
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(argument: Any?): Any? {
        // The argument's type depends on kind: a list scope, a Boolean, a Throwable or a grid
        // scope.
        when (kind) {
            0 -> {
                val listScope = argument as LazyListScope
                val filteredTrains = first as List<*>
                val actions = second as PaIdentsActions
                val size = filteredTrains.size
                // first must really be an ArrayList of TrainInfo; any other List implementation
                // throws here.
                val trains = filteredTrains as ArrayList<TrainInfo>
                val contentType = ListContentType(1, trains)
                val itemContent = TrainGridItemContent(trains, actions)
                // Passing null keys means items are identified by position, so a reordered list
                // rebuilds rows by index.
                listScope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent).asItemContent())
            }
            1 -> {
                val checked = argument as Boolean
                val screen = first as XmlScreen
                val instruction = second as Instruction
                val viewModel = screen.viewModel
                // The new checked value is stored under the instruction's id.
                viewModel.instructionStore.update(instruction.instructionId, checked)
            }
            2 -> {
                // kotlinx-coroutines' cancellation of a Handler's delayed resume (library code, no app caller)
                val cause = argument as Throwable?
                (first as HandlerDispatcher).removeCallbacks(second as Runnable)
            }
            else -> {
                // The grid body builds an ImageGridItem from the images and the shared selection
                // list, then passes it as item content with null keys and null spans.
                val gridScope = argument as LazyGridScope
                val images = first as List<*>
                val selectedImages = second as SnapshotList<ScreenshotData>
                val size = images.size
                val contentType = ImageContentType(1, images)
                val itemContent = ImageGridItem(images, selectedImages, 1)
                val content = composableLambdaInstance(699646206, true, itemContent)
                gridScope.items(size, null, null, contentType, content.asItemContent())
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}

/**
 * A composable lambda as the item content of a lazy list or grid: an `as` to that function type
 * would test the lambda's first arity (2) and fail.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asItemContent(): T = this as T
