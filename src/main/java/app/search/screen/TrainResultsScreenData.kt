/*
 * Inputs for the train results screen: found trains, documents, chosen train and two callbacks.
 */
package app.search.screen

import cz.melterel.etd.model.network.NetworkResult
import app.evmerio.TrainInfo

data class TrainResultsScreenData(
    val trains: List<*>,
    val vdDocs: NetworkResult<*>?,
    val chosenTrain: TrainInfo?,
    val onNewSearchTrain: () -> Any?,
    val onTrainSelect: (TrainInfo) -> Any?,
)
