/*
 * One file outcome: identity, track, start date, optional content or error.
 */
package app.spo.cancelled

import java.time.LocalDate

data class FileResult(
    val id: String,
    val trackName: String,
    val validFrom: LocalDate,
    val xmlContent: String? = null,
    val error: Exception? = null,
)
