package app.map4

/** Told each time the railway data model has built the rows of the timetable. */
fun interface RowsListener {
    fun onDataUpdated(rows: List<Any>, activityType: ActivityType)
}
