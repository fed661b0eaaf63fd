package app.stations

/** A line of plain text in the station info dialog (the station's info). */
data class TtpTextLine(val text: String) : MarkerInterface
