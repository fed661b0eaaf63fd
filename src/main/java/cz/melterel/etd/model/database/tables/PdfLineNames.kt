package cz.melterel.etd.model.database.tables

/**
 * Represents a line name found in a file.
 *
 *  @param id ID of the record.
 *  @param filename name of the data file where the line occurs.
 *  @param lineName Name of the line.
 *  @param created_at Time stamp when the record was created.
 */
data class PdfLineNames(
    var id: Int? = null,
    val filename: String,
    val lineName: String,
    val created_at: Long = System.currentTimeMillis()
)
