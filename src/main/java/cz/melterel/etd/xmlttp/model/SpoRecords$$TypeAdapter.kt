package cz.melterel.etd.xmlttp.model

import N6.u_2
import P6.g_2
import P6.h_2
import Q6.b_2
import Q6.c_2
import java.io.IOException

/**
 * Reads attributes first, then child elements. With config.a set, anything unmapped throws an
 * IOException; otherwise it is skipped.
 */
open class `SpoRecords$$TypeAdapter` : c_2<SpoRecords?> {
    private val childElementBinders: MutableMap<String?, b_2<SpoRecords?>> =
        HashMap<String?, b_2<SpoRecords?>>()

    init {
        // Every SPORecord child is parsed by the SpoRecordXmlItem adapter that config supplies,
        // and appended in document order.
        this.childElementBinders["SPORecord"] =
            object : b_2<SpoRecords?> {
                override fun fromXml(reader: g_2, config: P6.a_2, records: SpoRecords?) {
                    // The list is created lazily, so it is non-null only if at least one SPORecord
                    // element occurred.
                    if (records!!.spoRecordList == null) {
                        records.spoRecordList = ArrayList<SpoRecordXmlItem>()
                    }
                    records.spoRecordList!!.add(
                        config.b.l(SpoRecordXmlItem::class.java)
                            .fromXml(reader, config)
                    )
                }
            }
    }

    override fun fromXml(reader: g_2, config: P6.a_2): SpoRecords {
        val records: SpoRecords = SpoRecords()

        while (reader.i()) {
            val attributeName = reader.y()

            // xmlns declarations are always skipped, even when config.a is set.
            if (config.a && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    u_2.k(
                        reader,
                        StringBuilder("Could not map the xml attribute with the name '").append(attributeName).append("' at path "),
                        " to java class. " +
                                "Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                )
            } else {
                reader.m0()
            }
        }

        // Runs until the reader has neither a child element nor text content left at this level.
        while (true) {
            if (reader.j()) {
                reader.a()
                val elementName = reader.K()
                val binder = this.childElementBinders[elementName]

                if (binder != null) {
                    binder.fromXml(reader, config, records)
                    reader.f()
                } else if (config.a) {
                    throw IOException(
                        u_2.k(
                            reader,
                            StringBuilder("Could not map the xml element with the tag name <").append(elementName).append("> at path '"),
                            "' to java class. " +
                                    "Have you annotated such a field in your java class to map this xml attribute? " +
                                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    )
                } else {
                    // Unknown elements are skipped whole when config.a is unset, so their nested
                    // content is never bound.
                    reader.v0()
                }
            } else if (reader.o()) {
                if (config.a) {
                    throw IOException(
                        u_2.k(
                            reader,
                            StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. " +
                                    "Have you annotated such a field in your java class to map the xml element's text content? " +
                                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    )
                } else {
                    // Text directly inside the SpoRecords element carries no data and is dropped
                    // when config.a is unset.
                    reader.w0()
                }
            } else {
                break
            }
        }

        return records
    }

    override fun toXml(writer: h_2?, config: P6.a_2?, records: SpoRecords?, cdata: String?) {
        if (records != null) {
            cdata!!.javaClass
            throw NullPointerException()
        }
    }
}
