/*
 * Turns SPO XML text into attachment groups tagged with [key]: TikXml reads the root element while
 * ignoring unread XML, and the result is mapped. Any exception, including a null root at !!, is
 * logged and gives an empty list.
 */
package app.imagepicker

import android.util.Log
import com.tickaroo.tikxml.TikXml
import cz.melterel.etd.spo.model.SPOSestavy
import cz.melterel.etd.spo.model.toSPODataUI2
import okio.buffer
import okio.source
import spo.attachment.AttachmentGroup

fun parseSpoXml(key: Long, fileContent: String): List<AttachmentGroup> {
    return try {
        // Configure XML
        val config = TikXml.Builder()
            .exceptionOnUnreadXml(false)
            .build()

        // Create reader
        val inputStream = fileContent.toByteArray().inputStream()
        val source = inputStream.source().buffer()

        // Read the root element
        val parsed = config.read(source, SPOSestavy::class.java)

        // Transform data
        parsed!!.toSPODataUI2(key)

    } catch (e: Exception) {
        Log.e("SPORepository", "parseFile: failed: " + e.message)
        emptyList()
    }
}
