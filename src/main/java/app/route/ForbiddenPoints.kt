/*
 * Marks a record as already taken at a station; typPoint defaults to "1".
 */
package app.route

internal data class ForbiddenPoints(val id: String, val stationNumber: String?, val typPoint: String = "1")
