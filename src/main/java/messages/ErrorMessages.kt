package messages

import com.tickaroo.tikxml.XmlReader
import errors.XmlErrors

/** The adapters' error-message tail under the name its callers use; see [XmlErrors.withPath]. */
object ErrorMessages {
    @JvmStatic
    fun appendPath(reader: XmlReader, builder: StringBuilder, suffix: String): String =
        XmlErrors.withPath(reader, builder, suffix)
}
