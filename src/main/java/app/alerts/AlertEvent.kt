package app.alerts

import app.model.rows.StationItem

/**
 * What the timetable shows for a station's report obligation, in this order: the confirm dialog,
 * the report button, the alert dialog, or nothing.
 */
enum class AlertType { DIALOG, BUTTON, ALERT, NONE }

/** A report-obligation alert for the station row it concerns. */
data class AlertEvent(val item: StationItem?, val type: AlertType)
