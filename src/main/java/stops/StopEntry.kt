package stops

/** One numbered ŽKV entry of the stops list (StationRowContent kind 1): its shown name. */
data class StopEntry(val name: String)
