/*
 * Mutable state shared by the SPO loaders: the file repository, the last parsed records, the
 * strict filter flag and one reused route builder.
 */
package app.pdfdetail

import android.content.Context
import app.route.SpoRouteBuilder
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.xmlttp.model.SpoRecords

class SpoDataContext(
    val context: Context,
    val fileXmlRepository: FileXMLSJRRepository
) {
    var spoRecords: SpoRecords? = null
    var strict: Boolean = false
    internal val routeBuilder = SpoRouteBuilder()
    var lastUpdate: Long? = 0L
}
