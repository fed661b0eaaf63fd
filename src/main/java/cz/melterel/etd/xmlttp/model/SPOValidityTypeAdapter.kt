/*
 * Builds an SPOValidity from an XML element for TikXml. The ValidFrom, ValidTo and Record
 * attributes fill the string fields through attribute binders. Each DailyValidity child element is
 * parsed by the DailyValidity adapter obtained from the config and appended to dailyValidityList.
 * fromXml processes all attributes first, then loops over the element body, opening each child,
 * dispatching on its tag name and closing it. Anything unmapped throws an IOException when the
 * config's exceptionOnUnreadXml is set and is skipped otherwise. currentTime is never set here and
 * keeps its default of 0.
 */
package cz.melterel.etd.xmlttp.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.AttributeBinder
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

// Class name is looked up by TikXml as "<model class>$$TypeAdapter".
class `SPOValidity$$TypeAdapter` : TypeAdapter<SPOValidity?> {
    /**
     * Tag-name dispatch for child elements. Only DailyValidity is registered, so every other child
     * is treated as unread.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<SPOValidity>> = HashMap()
    private val attributeBinders: MutableMap<String, AttributeBinder<SPOValidity>> = HashMap()

    init {
        attributeBinders["ValidTo"] = object : AttributeBinder<SPOValidity> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: SPOValidity) {
                value.validTo = reader.nextAttributeValue()
            }
        }

        attributeBinders["ValidFrom"] = object : AttributeBinder<SPOValidity> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: SPOValidity) {
                value.validFrom = reader.nextAttributeValue()
            }
        }

        // The Record attribute lands in recordNumber.
        attributeBinders["Record"] = object : AttributeBinder<SPOValidity> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: SPOValidity) {
                value.recordNumber = reader.nextAttributeValue()
            }
        }

        childElementBinders["DailyValidity"] = object : ChildElementBinder<SPOValidity> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: SPOValidity) {
                // The list is created lazily, so an element with no DailyValidity children leaves
                // dailyValidityList null rather than empty, and toString then prints null for it.
                if (value.dailyValidityList == null) {
                    value.dailyValidityList = ArrayList()
                }
                // The reader is already inside the child element, and the nested adapter reads its
                // attributes and body. Each occurrence appends in document order, so three
                // DailyValidity children give a list of three.
                value.dailyValidityList!!.add(config.getTypeAdapter(
                    DailyValidity::class.java
                ).fromXml(reader, config) as DailyValidity)
            }
        }
    }

    @Throws(IOException::class)
    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: SPOValidity?, elementName: String) {
        if (value == null) return
        throw NullPointerException()
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): SPOValidity {
        val value = SPOValidity()

        // Known attribute names go to their binders. Names starting with xmlns are skipped
        // silently, and other unknown names throw only when exceptionOnUnreadXml is set.
        while (reader.hasAttribute()) {
            val next = reader.nextAttributeName()

            val attributeBinder = attributeBinders[next]
            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, value)
            } else {
                if (config.exceptionOnUnreadXml() && !next.startsWith("xmlns")) {
                    throw IOException(
                        "Could not map the xml attribute with the name '" + next + "' at path " + reader.path +
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipAttributeValue()
            }
        }

        while (reader.hasElement() || reader.hasTextContent()) {
            if (reader.hasElement()) {
                // beginElement has to come before nextElementName can report the child's tag.
                reader.beginElement()
                val next = reader.nextElementName()

                val childElementBinder = childElementBinders[next]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value)
                    // Closes the DailyValidity element after its adapter has read the contents, so
                    // the loop resumes at the next sibling.
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <" + next + "> at path '" + reader.path +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }
                    // Consumes the rest of the unknown child, including its end tag, which is why
                    // no endElement call follows on this path.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside the SPOValidity element has no mapping and is either
                // rejected or skipped.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipTextContent()
            }
        }
        // Attributes that did not appear leave their fields null, and an element with no children
        // leaves dailyValidityList null.
        return value
    }
}
