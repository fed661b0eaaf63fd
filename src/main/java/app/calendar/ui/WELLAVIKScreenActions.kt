/*
 * Bundle of callbacks the screen calls on user actions; acqAndChangeType, onInteraction and
 * saveIsAtEnd default to no-op lambdas, so callers may omit them.
 */
package app.calendar.ui

import cz.melterel.etd.model.network.response.FileXML
import spo.model.FilterType

data class WELLAVIKScreenActions(
    val closeDialog : ()-> Unit,
    val backToMenu: () -> Unit,
    val acq : (List<FileXML>, Boolean) -> Unit,
    val acqAndChangeType : (List<FileXML>) -> Unit = {},
    val setFilterType : (FilterType) -> Unit,
    val onInteraction: () -> Unit = {},
    val saveIsAtEnd : () -> Unit = {}
)
