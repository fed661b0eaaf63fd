/*
 * Binds one XML element to a new object. fromXml creates the object, hands each known attribute
 * value and each known child element to the binder registered under its name, and returns once the
 * element has no attributes, children or text left. childText serves the child binders that only
 * need an element's trimmed text.
 */
package cz.melterel.etd.xmlttp.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Reading loop shared by the small adapters written by hand, with the same rules as the generated
 * ones: attributes first, then child elements; unknown names fail in strict mode, else are skipped.
 * Writing is not supported.
 */
abstract class XmlElementAdapter<T : Any>(
    private val create: () -> T,
    private val attributes: Map<String, (T, String) -> Unit>,
    private val children: Map<String, (T, XmlReader, TikXmlConfig) -> Unit> = emptyMap(),
) : TypeAdapter<T> {

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): T {
        val value = create()
        // All attributes are read before any child. An unmatched attribute still has its value
        // skipped, so the reader can move on to the next name.
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            val binder = attributes[name]
            if (binder != null) {
                binder(value, reader.nextAttributeValue())
            } else if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.path}")
            } else {
                reader.skipAttributeValue()
            }
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = children[name]
                if (binder != null) {
                    binder(value, reader, config)
                    // The binder reads only the child's content. Closing the child is left to this
                    // call, so a binder must not end the element itself.
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <$name> at path '${reader.path}'")
                } else {
                    // This consumes the unknown child through its end tag, so no endElement
                    // follows.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside this element is never bound to the object.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '${reader.path}'")
                }
                reader.skipTextContent()
            } else {
                // With nothing left, the reader is at this element's end; the caller closes it.
                return value
            }
        }
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: T?, overridingXmlElementTagName: String?) {
        if (value != null) throw NullPointerException()
    }
}

/** Reads the text content of a child element such as `<PictId>12</PictId>`. */
internal fun XmlReader.childText(): String {
    val text = StringBuilder()
    // Nested attributes and elements are consumed and dropped, so `<PictId> 12 <b/></PictId>`
    // yields "12".
    while (hasTextContent() || hasElement() || hasAttribute()) {
        when {
            hasAttribute() -> { nextAttributeName(); skipAttributeValue() }
            hasTextContent() -> text.append(nextTextContent())
            else -> { beginElement(); skipRemainingElement() }
        }
    }
    return text.toString().trim()
}
