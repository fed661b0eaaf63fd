package app.search.screen

import cz.melterel.etd.model.network.NetworkResult
import model.Train

/**
 * From SearchResultsContent, vdDocs is always null because vdDocsState is never assigned.
 */
data class TrainResultsScreenData(
    val trains: List<*>,
    val vdDocs: NetworkResult<*>?,
    val chosenTrain: Train?,
    val onNewSearchTrain: () -> Any?,
    val onTrainSelect: (Train) -> Any?,
)
