/*
 * Bundles four callbacks that each take a TrainInfo, for PDF and XML opening online and offline,
 * plus refreshVD.
 */
package app.ui.actions

import app.evmerio.TrainInfo

data class PaIdentsActions(
    val onXMLClickOffline: (TrainInfo) -> Unit,
    val onOpenPDFClickOffline: (TrainInfo) -> Unit,
    val onOpenPDFClick: (TrainInfo) -> Unit,
    val onXMLClick: (TrainInfo) -> Unit,
    val refreshVD: () -> Unit
)
