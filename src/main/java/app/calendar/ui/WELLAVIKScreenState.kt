/*
 * Immutable snapshot of the screen's data: the PDF files, line names, two day values as Long,
 * selected and available filter types, the dialog descriptor and row and scroll flags.
 */
package app.calendar.ui

import spo.model.FilterType
import app.devices.ScreenDescriptor

data class WELLAVIKScreenState(
    val pdfFiles: List<FileXML>,
    val lineNames : List<LineNameSpansAndRoute>,
    val isMidnight : Boolean,
    val dateSelected : Long,
    val validForDay : Long,
    val filterTypeSelected : FilterType,
    val dialogType : ScreenDescriptor,
    val filterTypeAvailable : FilterType,
    val isAcqRow: Boolean,
    val alreadyScrolled : Boolean,
)
