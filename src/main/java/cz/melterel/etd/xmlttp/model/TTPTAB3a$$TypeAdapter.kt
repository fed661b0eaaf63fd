/*
 * Reads one XML element into a TTPTAB3a using a tikxml XmlReader. The element's own attributes are
 * consumed first. Then each child element is looked up by its tag name in childElementBinders, and
 * the matching binder copies that child's text into one of four string properties. Unknown
 * children and loose text are either skipped or rejected, depending on
 * typeConfig.exceptionOnUnreadXml(). The reader must already be inside the element when fromXml
 * starts, and the method stops at the element's end without closing it.
 */
package cz.melterel.etd.xmlttp.model


import com.tickaroo.tikxml.XmlReader as g_2
import com.tickaroo.tikxml.XmlWriter as h_2
import com.tickaroo.tikxml.TikXmlConfig as a_2

import com.tickaroo.tikxml.typeadapter.ChildElementBinder as b_2
import com.tickaroo.tikxml.typeadapter.TypeAdapter as c_2

import java.io.IOException
import java.util.HashMap

open class `TTPTAB3a$$TypeAdapter` : c_2<TTPTAB3a> {
    /**
     * Maps an exact, case-sensitive child tag name to the binder for one property. The map is
     * filled once per adapter in init, so any tag other than its four keys counts as unread XML.
     */
    private val childElementBinders = HashMap<String, b_2<TTPTAB3a>>()

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, typeConfig: a_2)
            : TTPTAB3a {

        // Every property starts out null and stays null if its child element never appears in the
        // input.
        val instance = TTPTAB3a()
        // Attributes are handled before any child element is looked at. Names starting with xmlns
        // never raise an error, even when typeConfig.exceptionOnUnreadXml() is set.
        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // typeConfig.exceptionOnUnreadXml() set: unread XML is reported as an error
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException("Could not " +
                        "map the xml attribute with the name '" + attributeName + "' at path " + reader.path + " to java class. Have you annotated such a field in your java class to " +
                                "map this xml attribute? Otherwise you can turn this error message " +
                                "off " +
                                "with TikXml.Builder().exceptionOnUnreadXml(false).build().")
            } else {
                reader.skipAttributeValue()
            }
        }

        // The loop ends only when neither a child element nor text remains, which is the end of
        // this element. For example, with exceptionOnUnreadXml() false,
        // <TTPTAB3a><TTPTAB3aName>A</TTPTAB3aName><Other/></TTPTAB3a> sets tab3aName to A, skips
        // Other and leaves the other three properties null. With it true, Other raises an
        // IOException instead.
        while (true) {
            if (reader.hasElement()) {
                // The child is opened before its name is read. A found binder then reads inside it
                // and endElement closes it. skipRemainingElement instead consumes the rest of the
                // child including its end, which is why that branch has no endElement.
                reader.beginElement()
                val elementName = reader.nextElementName()
                val elementBinder = childElementBinders[elementName]
                if (elementBinder != null) {
                    // A repeated child tag runs the same binder again, and its text overwrites the
                    // value stored the first time.
                    elementBinder.fromXml(reader, typeConfig, instance)
                    reader.endElement()
                } else if (typeConfig.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with" +
                            " the tag name <" + elementName + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class " +
                                    "to map this xml attribute? Otherwise you can turn this error " +
                                    "message off with TikXml.Builder().exceptionOnUnreadXml(" +
                                    "false).build().")
                } else {
                    reader.skipRemainingElement()
                }
            } else {
                // This branch covers the element's own text content, as the message below states.
                // No field takes it, so it is rejected when typeConfig.exceptionOnUnreadXml() is set.
                if (reader.hasTextContent()) {
                    if (typeConfig.exceptionOnUnreadXml()) {
                        throw IOException("Could not map the xml element's" +
                                " text content at path '" + reader.path + " to java class. Have you annotated such a field in your java class" +
                                        " to map the xml element's text content? Otherwise you " +
                                        "can turn this error message off with TikXml.Builder()" +
                                        ".exceptionOnUnreadXml(false).build().")
                    } else {
                        reader.skipTextContent()
                    }
                } else break
            }
        }

        return instance
    }

    override fun toXml(writer: h_2, typeConfig: a_2,
                       value: TTPTAB3a?, overridePath: String?) {
        if (value == null) return
        // Writing a non-null value is not supported and always fails
        throw NullPointerException()
    }

    init {
        // Each binder runs right after its child's start tag and name have been read, and it must
        // leave the reader before that child's end tag so the endElement in fromXml matches.
        // instance is always the object created in fromXml, so the !! does not meet null on that
        // path.
        childElementBinders.put("TTPTAB3aSequence", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                // The child's attributes are handled by the same rule as the parent's: a name
                // starting with xmlns is always skipped, and any other name throws only when
                // exceptionOnUnreadXml() is set.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // The text is read only after the attribute loop has moved the reader past every
                // attribute of this child.
                instance!!.tab3aSequence = reader.nextTextContent()
            }
        })
        childElementBinders.put("TTPTAB3aWording", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                // Same pattern as the sequence binder. Only the target property differs, so a new
                // field means adding one more put with its tag name here.
                instance!!.tab3aWording = reader.nextTextContent()
            }
        })
        childElementBinders.put("TTPTAB3aCategory", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                instance!!.tab3aCategory = reader.nextTextContent()
            }
        })
        childElementBinders.put("TTPTAB3aName", object : b_2<TTPTAB3a> {
            @Throws(IOException::class)
            override fun fromXml(reader: g_2, typeConfig: a_2,
                                 instance: TTPTAB3a?) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException("Unread attribute '" + attributeName + "' at path " + reader.path)
                    } else {
                        reader.skipAttributeValue()
                    }
                }
                instance!!.tab3aName = reader.nextTextContent()
            }
        })
    }
}
