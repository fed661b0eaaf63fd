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
 * Reads TTPTAB3a from XML. Each child element listed in childElementBinders fills one property,
 * and writing is not supported.
 */
open class `TTPTAB3a$$TypeAdapter` : c_2<TTPTAB3a> {
    /**
     * Keys are exact, case-sensitive tag names: "TTPTAB3aName" fills tab3aName, but "tab3aName"
     * finds no binder.
     */
    private val childElementBinders = HashMap<String, b_2<TTPTAB3a>>()

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, typeConfig: a_2)
            : TTPTAB3a {

        val instance = TTPTAB3a()
        // Attributes are handled before any child element is looked at. Names starting with xmlns
        // never raise an error, even when typeConfig.a is set.
        while (reader.i()) {
            val attributeName = reader.y()
            // typeConfig.a set: unread XML is reported as an error
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                throw IOException(u_2.k(reader, d3.a_2.l("Could not " +
                        "map the xml attribute with the name '", attributeName, "' at path "),
                        " to java class. Have you annotated such a field in your java class to " +
                                "map this xml attribute? Otherwise you can turn this error message " +
                                "off " +
                                "with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
            } else {
                reader.m0()
            }
        }

        // Runs until neither j() nor o() holds. A child absent from the XML leaves its property
        // null, and a repeated child overwrites the earlier value.
        while (true) {
            if (reader.j()) {
                reader.a()
                // a() is called before the tag name is read. f() follows only a bound element,
                // while an unknown one goes to v0 instead.
                val elementName = reader.K()
                val elementBinder = childElementBinders[elementName]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeConfig, instance)
                    reader.f()
                } else if (typeConfig.a) {
                    throw IOException(u_2.k(reader, d3.a_2.l("Could not map the xml element with" +
                            " the tag name <", elementName, "> at path '"),
                            "' to java class. Have you annotated such a field in your java class " +
                                    "to map this xml attribute? Otherwise you can turn this error " +
                                    "message off with TikXml.Builder().exceptionOnUnreadXml(" +
                                    "false).build()."))
                } else {
                    reader.v0()
                }
            } else {
                // This branch covers the element's own text content, as the message below states.
                // No field takes it, so it is rejected when typeConfig.a is set.
                if (reader.o()) {
                    if (typeConfig.a) {
                        throw IOException(u_2.k(reader, StringBuilder("Could not map the xml element's" +
                                " text content at path '"),
                                " to java class. Have you annotated such a field in your java class" +
                                        " to map the xml element's text content? Otherwise you " +
                                        "can turn this error message off with TikXml.Builder()" +
                                        ".exceptionOnUnreadXml(false).build()."))
                    } else {
                        reader.w0()
                    }
                } else break
            }
        }

        return instance
    }

    override fun toXml(writer: h_2, typeConfig: a_2,
                       value: TTPTAB3a?, overridePath: String?) {
        // A null value writes nothing and returns without error.
        if (value == null) return
        // Writing a non-null value is not supported and always fails
        throw NullPointerException()
    }

    init {
        // Binders are registered once per adapter. Lookup is by name, so registration order has no
        // effect on the order elements are accepted in.
        childElementBinders.put("TTPTAB3aSequence", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                // Attributes on the child element are checked the same way as on the parent,
                // before its value is taken.
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(u_2.j(reader,
                            d3.a_2.l("Unread attribute '", attributeName, "' at path ")))
                    } else {
                        reader.m0()
                    }
                }
                // The !! relies on fromXml above always passing the instance it just created.
                instance!!.tab3aSequence = reader.Q()
            }
        })
        childElementBinders.put("TTPTAB3aWording", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(u_2.j(reader,
                            d3.a_2.l("Unread attribute '", attributeName, "' at path ")))
                    } else {
                        reader.m0()
                    }
                }
                instance!!.tab3aWording = reader.Q()
            }
        })
        childElementBinders.put("TTPTAB3aCategory", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(u_2.j(reader,
                            d3.a_2.l("Unread attribute '", attributeName, "' at path ")))
                    } else {
                        reader.m0()
                    }
                }
                instance!!.tab3aCategory = reader.Q()
            }
        })
        childElementBinders.put("TTPTAB3aName", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (typeConfig.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(u_2.j(reader,
                            d3.a_2.l("Unread attribute '", attributeName, "' at path ")))
                    } else {
                        reader.m0()
                    }
                }
                instance!!.tab3aName = reader.Q()
            }
        })
    }
}
