package cz.melterel.etd.model.database.tables

/**
 * Table names that entities and their DAOs share.
 */
object DatabaseConfig {
    const val XML_TABLE_NAME = "FileXMLEntity"
    const val BUG_REPORTS_TABLE_NAME = "bug_reports"
    const val BUG_REPORT_FILES_TABLE_NAME = "bug_report_files"
    const val ETCS_TABLE_NAME = "ETCSData"
}
