package cz.melterel.etd.xmlttp.model

import N6.u_2

import P6.g_2
import P6.h_2
import P6.a_2

import Q6.b_2
import Q6.c_2

import java.io.IOException
import java.util.HashMap

/**
 * Reads TimetableEntry by handing each known child element to the adapter for its type. Writing is
 * not supported.
 */
open class `TimetableEntry$$TypeAdapter` :
      c_2<TimetableEntry> {


    private val childElementBinders = HashMap<String, b_2<TimetableEntry>>()

    init {

        // Each call asks typeConfig.b for the adapter of the child's type. That adapter, not this
        // one, checks the child's attributes and text.
        childElementBinders.put("Station", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                // The !! relies on the outer fromXml always passing its new instance. A repeated
                // Station element replaces the earlier one.
                instance!!.station = typeConfig.b.l(Station::class.java).fromXml(reader,
                    typeConfig)
            }
        })

        childElementBinders.put("TTP", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.ttp = typeConfig.b.l(TTP::class.java).fromXml(reader, typeConfig)
            }
        })
        childElementBinders.put("PictIds", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.pictIds = typeConfig.b.l(PictIds::class.java).fromXml(reader,
                    typeConfig)
            }
        })
        childElementBinders.put("EntryHeader", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.entryHeader = typeConfig.b.l(EntryHeader::class.java).fromXml(reader, typeConfig)
            }
        })
        childElementBinders.put("Point", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.point = typeConfig.b.l(Point::class.java).fromXml(reader, typeConfig)
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, typeConfig: a_2): TimetableEntry {

        val instance = TimetableEntry()

        // Attributes are checked before child elements. Names starting with xmlns pass even in
        // strict mode, and any other throws there.
        while (reader.i()) {
            val attributeName: String = reader.y()
            // typeConfig.a set: unread XML is reported as an error
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                throw IOException(u_2.k(reader, d3.a_2.l(
                        "Could not map the xml attribute with the name '", attributeName, "' " +"at path "),
                        " to java class. Have you annotated such a field in your java class to " +"map this xml attribute? Otherwise you can turn this error message off "
                        +"with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
            } else {
                reader.m0()
            }
        }

        // Ends only when neither j() nor o() holds. Children that are absent keep whatever the
        // no-argument TimetableEntry() sets.
        while (true) {
            if (reader.j()) {
                reader.a()
                val elementName: String = reader.K()
                val elementBinder: b_2<TimetableEntry>? = childElementBinders[elementName]
                if (elementBinder != null) {
                    // f() is called only after a bound child, while unknown ones go to v0 instead.
                    elementBinder.fromXml(reader, typeConfig, instance)
                    reader.f()
                } else if (typeConfig.a) {
                    throw IOException(u_2.k(reader, d3.a_2.l(
                            "Could not map the xml element with the tag name <", elementName, "> at path '"),
                            "' to java class. Have you annotated such a field in your java class to " +"map this xml attribute? Otherwise you can turn this error message off "
                            +"with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                } else {
                    reader.v0()
                }
            } else if (reader.o()) {
                if (typeConfig.a) {
                    throw IOException(u_2.k(reader, StringBuilder(
                            "Could not map the xml element's text content at path '"), " to java class. " +
                            "Have you annotated such a field in your java class to map the xml element's text " +
                            "content? Otherwise you can turn this error message off with TikXml" +
                            ".Builder().exceptionOnUnreadXml(false).build()."))
                } else {
                    reader.w0()
                }
            } else {
                break
            }
        }

        return instance
    }


    override fun toXml(writer: h_2, typeConfig: a_2, value: TimetableEntry?, overridePath: String?) {
        // A null value writes nothing and returns without error.
        if (value == null) {
            return
        }
        // Writing a non-null value is not supported and always fails
        throw NullPointerException()
    }

}
