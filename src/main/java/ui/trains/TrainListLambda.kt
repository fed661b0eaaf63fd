package ui.trains

import app.ui.actions.PaIdentsActions
import compose.ComposableLambda
import grid.DefaultSpan
import grid.GridInterval
import app.core3.LazyGridScope
import handlers.HandlerDispatcher
import images.ImageContentType
import images.ImageGridItem
import instructions.Instruction
import app.ui.mapping.LazyListScope
import lists.ListContentType
import app.evmerio.TrainInfo
import snapshots.SnapshotList
import xml.XmlScreen

/**
 * One class serves several callbacks. The meaning of first, second and the argument depends on
 * kind.
 */
class TrainListLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    // runs the body selected by kind
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val listScope = argument as LazyListScope
                val filteredTrains = first as List<*>
                val actions = second as PaIdentsActions
                val size = filteredTrains.size
                // filteredTrains must actually be an ArrayList of TrainInfo, or this cast throws
                // ClassCastException.
                val trains = filteredTrains as ArrayList<TrainInfo>
                val contentType = ListContentType(1, trains)
                val itemContent = TrainGridItemContent(trains, actions)
                // Registers size items with no key, each drawn by TrainGridItemContent at its
                // position.
                listScope.items(size, null, contentType, ComposableLambda(-632812321, true, itemContent))
            }
            1 -> {
                val checked = argument as Boolean
                val screen = first as XmlScreen
                val instruction = second as Instruction
                val viewModel = screen.viewModel
                viewModel.instructions.setSelected(instruction.id, checked)
            }
            2 -> {
                val cause = argument as Throwable?
                (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            }
            else -> {
                val gridScope = argument as LazyGridScope
                val images = first as List<*>
                val selectedImages = second as SnapshotList
                val size = images.size
                val contentType = ImageContentType(1, images)
                val itemContent = ImageGridItem(images, selectedImages, 1)
                val content = ComposableLambda(699646206, true, itemContent)
                // One interval with the default span covers all images, and their count is passed
                // with it.
                val interval = GridInterval(DefaultSpan.INSTANCE, contentType, content)
                gridScope.intervals.addInterval(size, interval)
            }
        }
        return Unit
    }
}
