/*
 * Builds a TimetableEntry from XML by delegation. The element's attributes are skipped or
 * rejected. Each recognised child (Station, TTP, PictIds, EntryHeader, Point) is parsed by the
 * type adapter that typeConfig returns for that child's class, and the resulting object is stored
 * in the matching property. Parsing therefore recurses one element level per adapter. Unknown
 * children and stray text are skipped, or rejected when exceptionOnUnreadXml() is set.
 */
package cz.melterel.etd.xmlttp.model


import com.tickaroo.tikxml.XmlReader as g_2
import com.tickaroo.tikxml.XmlWriter as h_2
import com.tickaroo.tikxml.TikXmlConfig as a_2

import com.tickaroo.tikxml.typeadapter.ChildElementBinder as b_2
import com.tickaroo.tikxml.typeadapter.TypeAdapter as c_2

import java.io.IOException
import java.util.HashMap

open class `TimetableEntry$$TypeAdapter` :
      c_2<TimetableEntry> {


    /**
     * Maps an exact child tag name to the binder that fills one nested-object property. The map is
     * filled once per adapter in the init block below.
     */
    private val childElementBinders = HashMap<String, b_2<TimetableEntry>>()

    init {

        // These binders do not touch the child's attributes themselves. The nested adapter's
        // fromXml reads the attributes and content of the child just opened, and stops before its
        // end tag.
        childElementBinders.put("Station", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                // The Station adapter is looked up from typeConfig on every call. The end tag it
                // leaves behind is closed by the endElement in fromXml.
                instance!!.station = typeConfig.getTypeAdapter(Station::class.java).fromXml(reader,
                    typeConfig)
            }
        })

        childElementBinders.put("TTP", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.ttp = typeConfig.getTypeAdapter(TTP::class.java).fromXml(reader, typeConfig)
            }
        })
        childElementBinders.put("PictIds", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.pictIds = typeConfig.getTypeAdapter(PictIds::class.java).fromXml(reader,
                    typeConfig)
            }
        })
        childElementBinders.put("EntryHeader", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                instance!!.entryHeader = typeConfig.getTypeAdapter(EntryHeader::class.java).fromXml(reader, typeConfig)
            }
        })
        childElementBinders.put("Point", object : b_2<TimetableEntry> {

            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2, instance: TimetableEntry?) {
                // If Point appears twice, the second parsed object replaces the first as a whole.
                // Nothing from the first one is merged in.
                instance!!.point = typeConfig.getTypeAdapter(Point::class.java).fromXml(reader, typeConfig)
            }
        })
    }

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, typeConfig: a_2): TimetableEntry {

        // The five nested properties start as null, and each stays null if its child element is
        // missing.
        val instance = TimetableEntry()

        while (reader.hasAttribute()) {
            val attributeName: String = reader.nextAttributeName()
            // typeConfig.exceptionOnUnreadXml() set: unread XML is reported as an error
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not map the xml attribute with the name '" + attributeName + "' " +"at path " + reader.path + " to java class. Have you annotated such a field in your java class to " +"map this xml attribute? Otherwise you can turn this error message off "
                        +"with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.skipAttributeValue()
            }
        }

        while (true) {
            // An opened child is either handed to its binder and then closed with endElement, or
            // skipped with skipRemainingElement, which consumes its end tag itself.
            if (reader.hasElement()) {
                reader.beginElement()
                val elementName: String = reader.nextElementName()
                val elementBinder: b_2<TimetableEntry>? = childElementBinders[elementName]
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, typeConfig, instance)
                    reader.endElement()
                } else if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to " +"map this xml attribute? Otherwise you can turn this error message off "
                            +"with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element's text content at path '" + reader.path + " to java class. " +
                            "Have you annotated such a field in your java class to map the xml element's text " +
                            "content? Otherwise you can turn this error message off with TikXml" +
                            ".Builder().exceptionOnUnreadXml(false).build().")
                } else {
                    reader.skipTextContent()
                }
            } else {
                // Nothing readable is left before this element's end tag. The tag is not consumed
                // here, so whoever called fromXml must close it.
                break
            }
        }

        return instance
    }


    override fun toXml(writer: h_2, typeConfig: a_2, value: TimetableEntry?, overridePath: String?) {
        if (value == null) {
            return
        }
        // Writing a non-null value is not supported and always fails
        throw NullPointerException()
    }

}
