package app.move

import app.model.rows.RailItem
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

/** MANUAL mode: the row the driver taps becomes the current one. */
class ManualMoveController(private val viewModel: XmlFragmentViewModel) : RideDataListener {

    fun selectRow(row: RailItem) {
        Logger.i("MoveController", "Manual selection of the row on km: ${row.kmPosition}")
        viewModel.onRowHighlight(row, this)
    }
}
