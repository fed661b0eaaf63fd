package cz.melterel.etd.xmlttp.model.row

import util.formatForRow

data class ColumnKmPosition(
    val kmPositionText: String
) {
    // Form of the km position shown in the row
    var kmPositionTextInRow: String = kmPositionText.formatForRow()
}
