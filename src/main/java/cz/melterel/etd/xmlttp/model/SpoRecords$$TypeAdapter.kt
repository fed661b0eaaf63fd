/*
 * Parses a SpoRecords element with the TikXml reader: attributes are checked and skipped, then
 * each child element is looked up by tag name in a binder map that the constructor fills. Only
 * SPORecord children are bound. Each one is handed to the adapter that the config returns for
 * SpoRecordXmlItem and appended to spoRecordList, which is created at the first such child.
 * Reading ends when the reader shows neither another element nor text content.
 */
package cz.melterel.etd.xmlttp.model

import com.tickaroo.tikxml.TikXmlConfig as a_2
import com.tickaroo.tikxml.XmlReader as g_2
import com.tickaroo.tikxml.XmlWriter as h_2
import com.tickaroo.tikxml.typeadapter.ChildElementBinder as b_2
import com.tickaroo.tikxml.typeadapter.TypeAdapter as c_2
import java.io.IOException

/**
 * Reads attributes first, then child elements. With config.exceptionOnUnreadXml() set, anything unmapped throws an
 * IOException; otherwise it is skipped.
 */
open class `SpoRecords$$TypeAdapter` : c_2<SpoRecords?> {
    /**
     * Maps a child tag name to the code that reads it into the SpoRecords being built; any tag
     * missing from this map counts as unmapped XML.
     */
    private val childElementBinders: MutableMap<String?, b_2<SpoRecords?>> =
        HashMap<String?, b_2<SpoRecords?>>()

    init {
        // The key must match the tag name exactly, since the element loop looks binders up by the
        // name as read.
        this.childElementBinders["SPORecord"] =
            object : b_2<SpoRecords?> {
                override fun fromXml(reader: g_2, config: a_2, records: SpoRecords?) {
                    // A new SpoRecords starts with a null list, so the list is created here on the
                    // first SPORecord; with no such child it stays null, which getSPORecords
                    // treats as empty.
                    if (records!!.spoRecordList == null) {
                        records.spoRecordList = ArrayList<SpoRecordXmlItem>()
                    }
                    // Items keep document order: three SPORecord children give a list of three in
                    // the order they appear.
                    records.spoRecordList!!.add(
                        config.getTypeAdapter(SpoRecordXmlItem::class.java)
                            .fromXml(reader, config)
                    )
                }
            }
    }

    override fun fromXml(reader: g_2, config: a_2): SpoRecords {
        val records: SpoRecords = SpoRecords()

        // No attribute binders exist, so every attribute on SpoRecords is unmapped; this loop only
        // chooses between throwing and skipping each one.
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
                // The value must be consumed before the next nextAttributeName call can move on.
                reader.skipAttributeValue()
            }
        }

        while (true) {
            if (reader.hasElement()) {
                // Each begun element is later closed either by endElement after a bound child or
                // by skipRemainingElement.
                reader.beginElement()
                val elementName = reader.nextElementName()
                val binder = this.childElementBinders[elementName]

                if (binder != null) {
                    // The binder reads the child's content, and endElement afterwards closes the
                    // SPORecord tag.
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
                // With neither an element nor text left, the content of this element is finished.
                break
            }
        }

        // An empty SpoRecords element yields an instance whose spoRecordList is still null.
        return records
    }

    override fun toXml(writer: h_2?, config: a_2?, records: SpoRecords?, cdata: String?) {
        if (records != null) {
            cdata!!.javaClass
            throw NullPointerException()
        }
    }
}
