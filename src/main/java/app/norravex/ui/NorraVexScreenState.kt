package app.norravex.ui

import cz.melterel.etd.main.fragments.search.TrainInfoData
import cz.melterel.etd.model.network.NetworkResult

/** State needed by NorraVexScreen UI composables. */
data class NorraVexScreenState(
    val data: TrainInfoData?,
    val inputHvNumber: String,
    val isNightMode: Boolean,
    val result: NetworkResult<*>?,
    val suggestions: List<*>,
    val list: List<*>
)
