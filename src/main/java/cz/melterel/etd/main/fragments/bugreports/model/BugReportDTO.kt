/*
 * Holds the payload of one bug report: the sender, attachments and notes.
 */
package cz.melterel.etd.main.fragments.bugreports.model

import androidx.annotation.Keep

@Keep
data class BugReportDTO(
    val email: String,
    val attachments: List<Attachment>,
    val notes: List<String>
    )
