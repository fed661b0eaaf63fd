/*
 * Reads a TratovyUsek from XML with TikXml. fromXml skips or rejects the element's attributes,
 * then walks its children, looking up each tag in childElementBinders. The binders registered in
 * init fill a fresh ValueHolder, and once no children remain the collected values become the
 * constructor arguments. Pokyny children are handed to the Pokyn adapter taken from the config.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

class `TratovyUsek$$TypeAdapter` : TypeAdapter<Any?> {

    /**
     * Filled once in init with one binder per tag name and only read in fromXml; lookups use the
     * exact, case-sensitive tag name, so <nadpis> finds no binder.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ValueHolder>> = HashMap<String, ChildElementBinder<ValueHolder>>()

    /**
     * Scratch state for one parse: fromXml creates a new holder on each call, the binders write
     * into it, and any tag that never appears leaves its field null.
     */
    class ValueHolder {
        var Nadpis: String? = null
        var VeSmeru: Boolean? = null
        var pokyny: MutableList<Pokyn>? = null
    }

    override fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        `object`: Any?,
        staticName: String?
    ) {
        // Casts the untyped object and delegates to the typed overload below; a non-null value of
        // another type fails the cast with ClassCastException.
        toXml(writer, config, `object` as TratovyUsek?, staticName)
    }

    /**
     * Reads only the contents of the current element: it never calls beginElement or endElement
     * for the TratovyUsek element itself.
     */
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): TratovyUsek {
        val xmlElementValue = ValueHolder()

        // Attributes on the element itself are never mapped. Names starting with "xmlns" are
        // always skipped; any other name throws when config.exceptionOnUnreadXml() is set and is skipped otherwise.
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

        // Children may come in any order. A named child without a binder, and stray text content,
        // throw when config.exceptionOnUnreadXml() is set and are skipped otherwise. The loop stops once neither
        // reader.hasElement() nor reader.hasTextContent() holds.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = childElementBinders[name]
                // The binder consumes the child's attributes and content; endElement then closes
                // the tag, so a binder must not close it itself.
                if (binder != null) {
                    binder.fromXml(reader, config, xmlElementValue)
                    reader.endElement()
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element with the tag name <${name}> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    } else {
                        // Skips the whole unknown child, nested content included.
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
                break
            }
        }

        // Arguments are positional: Nadpis, VeSmeru, pokyny. A missing tag gives null, and a
        // repeated Nadpis or VeSmeru keeps the last value read.
        return TratovyUsek(
            xmlElementValue.Nadpis,
            xmlElementValue.VeSmeru,
            xmlElementValue.pokyny
        )
    }

    fun toXml(
        writer: XmlWriter,
        config: TikXmlConfig,
        `object`: TratovyUsek?,
        staticName: String?
    ) {
        if (`object` == null) {
            return
        } else {
            throw NullPointerException()
        }
    }

    /**
     * Registers three binders, keyed by the tag names Nadpis, VeSmeru and Pokyny.
     */
    init {
        childElementBinders["Nadpis"] = object :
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

                // Takes the element's text as it is, after the element's attributes have been
                // consumed.
                xmlElementValue.Nadpis = reader.nextTextContent()
            }
        }

        childElementBinders["VeSmeru"] = object :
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
                val textValue = reader.nextTextContent()
                // An empty element counts as false. Anything else goes through Boolean.valueOf,
                // which is true only for "true" in any case, so "TRUE" gives true while "1" or
                // "yes" give false.
                xmlElementValue.VeSmeru = if (textValue == "") false else java.lang.Boolean.valueOf(textValue)
            }
        }

        // The tag is "Pokyny" but the field is pokyny. Each occurrence is parsed as one Pokyn via
        // config.getTypeAdapter(Pokyn::class.java).
        childElementBinders["Pokyny"] = object :
            ChildElementBinder<ValueHolder> {
            override fun fromXml(
                reader: XmlReader,
                config: TikXmlConfig,
                xmlElementValue: ValueHolder
            ) {

                // The list is created on the first Pokyny tag, so with no Pokyny children pokyny
                // stays null rather than empty. Each later tag appends, in document order.
                if (xmlElementValue.pokyny == null) {
                    xmlElementValue.pokyny = ArrayList()
                }
                // The Pokyn adapter reads this child's attributes and content itself; the loop in
                // fromXml closes the element afterwards.
                xmlElementValue.pokyny!!.add(
                    config.getTypeAdapter(Pokyn::class.java)
                        .fromXml(reader, config) as Pokyn
                )
            }
        }
    }
}
