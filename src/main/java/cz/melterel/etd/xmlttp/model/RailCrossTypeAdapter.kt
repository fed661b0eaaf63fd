/*
 * Builds a RailCross from one XML element for TikXml. fromXml creates an empty RailCross and reads
 * each attribute. It hands each one to the binder registered under that attribute's name in the
 * init block, which stores the value in the matching field. Attributes with no binder, and all
 * child elements and text content, are either rejected with an IOException or skipped, depending
 * on the config's exceptionOnUnreadXml flag. The binder map is filled once per adapter instance
 * and only read afterwards. Fields whose attribute is absent stay null.
 */
package cz.melterel.etd.xmlttp.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.HashMap

// Class name is looked up by TikXml as "<model class>$$TypeAdapter".
class `RailCross$$TypeAdapter` : TypeAdapter<RailCross> {
    /**
     * Keys are exact, case-sensitive attribute names. A name missing here counts as unread XML in
     * fromXml.
     */
    private val attributeBinders: MutableMap<String, AttributeBinder<RailCross>> = HashMap()

    init {
        attributeBinders["RailCrossRoad"] = object : AttributeBinder<RailCross> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: RailCross) {
                value.road = reader.nextAttributeValue()
            }
        }

        attributeBinders["RailCrossControl"] = object : AttributeBinder<RailCross> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: RailCross) {
                value.control = reader.nextAttributeValue()
            }
        }

        attributeBinders["RailCrossName"] = object : AttributeBinder<RailCross> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: RailCross) {
                value.name = reader.nextAttributeValue()
            }
        }

        attributeBinders["RailCrossSecurity"] = object : AttributeBinder<RailCross> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: RailCross) {
                value.security = reader.nextAttributeValue()
            }
        }

        // Unlike the other four keys, this one has no RailCross prefix, so an attribute named
        // RailCrossQualifier would not reach qualifier.
        attributeBinders["Qualifier"] = object : AttributeBinder<RailCross> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: RailCross) {
                value.qualifier = reader.nextAttributeValue()
            }
        }
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: RailCross?, elementName: String) {
        if (value == null) return
        throw NullPointerException()
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): RailCross {
        val value = RailCross()

        // Attributes are consumed before any child content. Each pass reads one name, then either
        // reads its value through a binder or skips it, so the reader advances on every iteration.
        while (reader.hasAttribute()) {
            val next = reader.nextAttributeName()

            val attributeBinder = attributeBinders[next]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value)
            } else {
                // Names starting with xmlns are namespace declarations and are skipped silently
                // even when unread XML is an error. For example, xmlns:x passes while an unknown
                // Foo throws.
                if (config.exceptionOnUnreadXml() && !next.startsWith("xmlns")) {
                    throw IOException(
                        "Could not map the xml attribute with the name '$next' at path " + reader.path +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // The value is consumed even when ignored, so the next nextAttributeName call does
                // not find the reader still sitting on this attribute's value.
                reader.skipAttributeValue()
            }
        }

        // RailCross has no element or text mappings, so everything in the element body counts as
        // unread content.
        while (reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name '" + reader.nextElementName() +
                            "' at path " + reader.path +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // Skips each consecutive child element whole, including its subtree. The continue
                // then rechecks for text or further elements.
                while (reader.hasElement()) {
                    reader.beginElement()
                    reader.skipRemainingElement()
                }
                continue
            }

            if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                // In lenient mode, text content is dropped and the loop goes on to whatever
                // follows it.
                reader.skipTextContent()
            }
        }
        // The object is returned even if no attribute matched, so a bare element gives a RailCross
        // with all five fields null.
        return value
    }
}
