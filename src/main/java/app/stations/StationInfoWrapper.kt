package app.stations

/**
 * Generated equals compares both lists and the pair by content.
 */
data class StationInfoWrapper(
    val tab3a: List<StationInfoTab3A>,
    val tab3b: List<StationInfoTab3B>,
    val additionalData: Pair<*, *>
)
