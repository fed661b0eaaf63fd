package app.move

import app.model.rows.RailItem

/** Hands the row that a GPS controller found to its view model, which highlights it in GPS mode. */
class HighlightRowUpdate(private val controller: MoveControl, private val row: RailItem) {
    operator fun invoke() {
        controller.viewModel.onRowHighlight(row, controller)
    }
}

/** The nearest-item controller's update (ArrayMoveController). */
typealias ArrayRowUpdate = HighlightRowUpdate

/** The approaching-item controller's update (RowMoveController). */
typealias ApproachingRowUpdate = HighlightRowUpdate
