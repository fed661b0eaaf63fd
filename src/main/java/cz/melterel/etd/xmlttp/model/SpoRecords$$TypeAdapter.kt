package cz.melterel.etd.xmlttp.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Reads attributes first, then child elements. With config.exceptionOnUnreadXml() set, anything unmapped throws an
 * IOException; otherwise it is skipped.
 */
open class `SpoRecords$$TypeAdapter` : TypeAdapter<SpoRecords?> {
    private val childElementBinders: MutableMap<String?, ChildElementBinder<SpoRecords?>> =
        HashMap<String?, ChildElementBinder<SpoRecords?>>()

    init {
        // Every SPORecord child is parsed by the SpoRecordXmlItem adapter that config supplies,
        // and appended in document order.
        this.childElementBinders["SPORecord"] =
            object : ChildElementBinder<SpoRecords?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, records: SpoRecords?) {
                    // The list is created lazily, so it is non-null only if at least one SPORecord
                    // element occurred.
                    if (records!!.spoRecordList == null) {
                        records.spoRecordList = ArrayList<SpoRecordXmlItem>()
                    }
                    records.spoRecordList!!.add(
                        config.getTypeAdapter(SpoRecordXmlItem::class.java)
                            .fromXml(reader, config)
                    )
                }
            }
    }

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): SpoRecords {
        val records: SpoRecords = SpoRecords()

        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            // xmlns declarations are always skipped, even when config.exceptionOnUnreadXml() is set.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.path + " to java class. " +
                                "Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            } else {
                reader.skipAttributeValue()
            }
        }

        // Runs until the reader has neither a child element nor text content left at this level.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = this.childElementBinders[elementName]

                if (binder != null) {
                    binder.fromXml(reader, config, records)
                    reader.endElement()
                } else if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.path + "' to java class. " +
                                    "Have you annotated such a field in your java class to map this xml attribute? " +
                                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Unknown elements are skipped whole when config.exceptionOnUnreadXml() is unset, so their nested
                    // content is never bound.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path + " to java class. " +
                                    "Have you annotated such a field in your java class to map the xml element's text content? " +
                                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    // Text directly inside the SpoRecords element carries no data and is dropped
                    // when config.exceptionOnUnreadXml() is unset.
                    reader.skipTextContent()
                }
            } else {
                break
            }
        }

        return records
    }

    override fun toXml(writer: XmlWriter?, config: TikXmlConfig?, records: SpoRecords?, cdata: String?) {
        if (records != null) {
            cdata!!.javaClass
            throw NullPointerException()
        }
    }
}
