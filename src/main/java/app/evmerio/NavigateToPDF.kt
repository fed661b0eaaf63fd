/*
 * Navigation event bundling a train, its two file requests and a list of line names.
 */
package app.evmerio

import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart

data class NavigateToPDF(
    val train: TrainInfo,
    val ttpRequest: TTPRequestFilePart,
    val fileRequestHv: FileRequestHv,
    val lineNames: List<String>,
) : NavigationEvent()
