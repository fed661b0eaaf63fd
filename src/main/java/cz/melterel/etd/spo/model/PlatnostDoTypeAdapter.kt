/*
 * Reads a PlatnostDo from XML with TikXml. Attributes on the element are skipped, then child
 * elements and text are consumed until neither remains. Datum and Cas are routed to binders that
 * fill a mutable ValueHolder. The holder collects values in whatever order the children arrive and
 * becomes the immutable PlatnostDo only at the end. Anything unrecognised is skipped, or raises
 * IOException when the config's exceptionOnUnreadXml is on.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

open class `PlatnostDo$$TypeAdapter` : TypeAdapter<PlatnostDo> {
    /**
     * Keyed by exact, case-sensitive tag name; filled once in init and only read afterwards.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap()

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): PlatnostDo {
        val obj = ValueHolder()
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()
            // Namespace declarations pass even in strict mode; any other attribute throws there.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + name + "' at path " + reader.path +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }
        // Child elements and text content may be interleaved
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val tagName = reader.nextElementName()
                val binder = childElementBinders[tagName]
                // The binder reads only the text inside the tag. The closing tag is consumed here,
                // so the binder must not call endElement itself.
                if (binder != null) {
                    binder.fromXml(reader, config, obj)
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.path +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                    // Skips the whole unknown element, nested content included, so parsing resumes
                    // at the next sibling.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipTextContent()
            } else {
                // With no element or text left, this element's content is done; its closing tag is
                // left to the caller, as the endElement above shows for children.
                break
            }
        }
        // A missing child leaves its field null, and a repeated one keeps the last value read.
        return PlatnostDo(obj.datum, obj.cas)
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter?, config: TikXmlConfig?, value: PlatnostDo?, assignedTag: String?) {
        if (value != null) {
            assignedTag!!.javaClass
            throw NullPointerException()
        }
    }

    /**
     * Mutable scratch object, a new one per fromXml call.
     */
    open class ValueHolder {
        var datum: String? = null
        var cas: String? = null
    }

    init {
        childElementBinders["Datum"] =
            object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    obj: ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val name = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '" + name + "' at path " + reader.path
                            )
                        }
                        reader.skipAttributeValue()
                    }
                    // Stores the text as-is; no trimming or date check happens here, since
                    // asFormattedDateTime parses it later and yields null on bad input.
                    obj.datum = reader.nextTextContent()
                }
            }
        childElementBinders["Cas"] =
            object : ChildElementBinder<ValueHolder> {
                @Throws(IOException::class)
                override fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    obj: ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val name = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '" + name + "' at path " + reader.path
                            )
                        }
                        reader.skipAttributeValue()
                    }
                    // Same as Datum; the time keeps its offset, which asFormattedDateTime later
                    // drops.
                    obj.cas = reader.nextTextContent()
                }
            }
    }
}
