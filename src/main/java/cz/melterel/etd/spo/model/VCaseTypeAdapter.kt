/*
 * Reads a VCase from XML with TikXml. fromXml consumes the element's attributes, then loops over
 * its children, sending each tag named in childElementBinders to a binder that stores its text in
 * a fresh ValueHolder. The loop ends when no child element or text is left, and the two held
 * strings become the VCase.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Implements TypeAdapter<Any?>, so the overriding toXml takes Any? and casts it to VCase? before
 * delegating to the typed overload.
 */
class `VCase$$TypeAdapter` : TypeAdapter<Any?> {

    /**
     * Holds exactly two binders, for the tags Od and Do, added in init; any other child tag has no
     * binder and falls under the unread-XML rule.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> =
        HashMap<String, ChildElementBinder<ValueHolder>>()

    /**
     * The field names follow the tag names Od and Do, while VCase takes them as od and do. Both
     * fields stay null until their tag is read.
     */
    class ValueHolder {
        var Od: String? = null
        var Do: String? = null
    }

    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        `object`: Any?,
        staticName: String?
    ) {
        toXml(writer, config, `object` as VCase?, staticName)
    }

    /**
     * Reads only the contents of the current element: it never calls beginElement or endElement
     * for the VCase element itself.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): VCase {
        val xmlElementValue = ValueHolder()

        // Attributes on the VCase element are never mapped. "xmlns" names are always skipped; any
        // other name throws when config.exceptionOnUnreadXml() is set and is skipped otherwise.
        while (reader.hasAttribute()) {
            val name = reader.nextAttributeName()

            // if the name whitelisted?
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '${name}' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            } else {
                // skip the attribute value.
                reader.skipAttributeValue()
            }
        }

        // Example: <Od>a</Od><Do>b</Do> runs the Od binder, then the Do binder, and ends with
        // VCase("a", "b"). With only <Do>b</Do> present, the result is VCase(null, "b").
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = childElementBinders[name]
                if (binder != null) {
                    binder.fromXml(reader, config, xmlElementValue)
                    // Closes the child after the binder has read its text, so the next hasElement
                    // call sees the following sibling.
                    reader.endElement()
                } else {
                    // Unknown tags and stray text content follow the same rule as attributes: an
                    // error with config.exceptionOnUnreadXml() set, skipped without it.
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <${name}> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    } else {
                        // Drops the unknown child and everything nested in it.
                        reader.skipRemainingElement()
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                } else {
                    reader.skipTextContent()
                }
            } else {
                // No child element and no text remain, so the element's contents are used up.
                break
            }
        }

        // Arguments are positional: Od becomes od and Do becomes do. If a tag appears twice, the
        // later text wins because each binder overwrites its field.
        return VCase(
            xmlElementValue.Od,
            xmlElementValue.Do
        )
    }

    fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        `object`: VCase?,
        staticName: String?
    ) {
        if (`object` == null) {
            return
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Both binders have the same shape: consume the child's attributes, then take its text content
     * verbatim, with no trimming or conversion here.
     */
    init {
        childElementBinders["Od"] = object :
            ChildElementBinder<ValueHolder> {
            override fun fromXml(
                reader: XmlReader,
                config: TikXmlConfig,
                xmlElementValue: ValueHolder
            ) {

                // attributes
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    // if the name whitelisted?
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '${name}' at path ${reader.path}"
                        )
                    } else {
                        // skip the attribute
                        reader.skipAttributeValue()
                    }
                }
                xmlElementValue.Od = reader.nextTextContent()
            }
        }

        childElementBinders["Do"] = object : ChildElementBinder<ValueHolder> {
            override fun fromXml(
                reader: XmlReader,
                config: TikXmlConfig,
                xmlElementValue: ValueHolder
            ) {

                // attributes
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    // if the name whitelisted?
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '${name}' at path ${reader.path}"
                        )
                    } else {
                        // skip the attribute
                        reader.skipAttributeValue()
                    }
                }
                xmlElementValue.Do = reader.nextTextContent()
            }
        }
    }
}
