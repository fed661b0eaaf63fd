package ui.trains

import app.evmerio.DataSource
import app.evmerio.TrainInfo

/**
 * Data class to store train data for UI display
 */
data class TrainOfflineUIData(
    val number: String,
    val type: String,
    val isTrainCanceled: Boolean,
    val dataSource: DataSource,
    val via: String,
    val destination: String,
    val departure: String,
    val arrival: String,
    val paIdent: String,
    val train: TrainInfo?
)
