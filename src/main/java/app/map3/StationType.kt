package app.map3

/** How a station is marked on the map: a plain station, a D3 station, or one with a report obligation. */
enum class StationType { STATION, D3_STATION, OBLIGATION_STATION }
