/*
 * Parses one XML element into an immutable PlatnostOd by streaming it with TikXml's XmlReader.
 * fromXml first walks the element's own attributes, then loops over its children. Each child tag
 * is looked up in childElementBinders, which init fills, and the matching binder writes the
 * child's text into a mutable ValueHolder. When the reader reports neither another child element
 * nor text content, the collected values go to the PlatnostOd constructor. The holder lives only
 * for one fromXml call, so the adapter keeps no parse state between calls.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `PlatnostOd$$TypeAdapter` : TypeAdapter<PlatnostOd> {

    /**
     * Maps exact, case-sensitive child tag names to binders. Only "Datum" and "Cas" are
     * registered, in init, so any other tag takes the unknown-element branch.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<Any?>> = HashMap()

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): PlatnostOd {
        // A fresh holder per call collects values in whatever order the children arrive. A tag
        // that never appears leaves its field null in the result.
        val valueHolder = ValueHolder()

        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            // Namespace declarations (xmlns and xmlns:*) are never rejected. Any other attribute
            // throws only when config.exceptionOnUnreadXml() is set.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '${attributeName}' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }

        // The loop ends only through the return below or an exception. Each pass consumes either
        // stray text or one whole child element.
        while (true) {
            while (!reader.hasElement()) {
                // No child and no text means the content is exhausted. For example,
                // <PlatnostOd><Datum>x</Datum></PlatnostOd> returns datum "x" and cas null.
                if (!reader.hasTextContent()) {
                    return PlatnostOd(valueHolder.datum, valueHolder.cas)
                }
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipTextContent()
            }
            // beginElement must come before nextElementName. The matching endElement is issued
            // here only for bound tags, because skipRemainingElement consumes the rest of an
            // unknown element itself.
            reader.beginElement()
            val elementName = reader.nextElementName()
            val binder = childElementBinders[elementName]
            if (binder != null) {
                // If a tag repeats, the later binder call overwrites the holder field, so the last
                // occurrence wins.
                binder.fromXml(reader, config, valueHolder)
                reader.endElement()
            } else {
                // Unknown tags fail only when config.exceptionOnUnreadXml() is set. Otherwise they are handed to
                // reader.skipRemainingElement() instead of failing.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <${elementName}> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipRemainingElement()
            }
        }
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: PlatnostOd?, name: String) {
        if (value != null) {
            name.javaClass
            throw NullPointerException()
        }
    }

    init {
        childElementBinders["Datum"] = object : ChildElementBinder<Any?> {
            // The map stores binders typed on Any?, so the holder arrives untyped and is cast
            // back. Anything other than this adapter's ValueHolder throws ClassCastException.
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, any: Any?) {
                fromXml(reader, config, any as ValueHolder)
            }

            fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
                // The child's own attributes follow the parent's rule: only xmlns-prefixed names
                // are tolerated when exceptionOnUnreadXml is on.
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '${attributeName}' at path ${reader.path}"
                        )
                    }
                    reader.skipAttributeValue()
                }
                // The text is stored as read, with no date parsing or trimming.
                valueHolder.datum = reader.nextTextContent()
            }
        }

        childElementBinders["Cas"] = object : ChildElementBinder<Any?> {
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, any: Any?) {
                fromXml(reader, config, any as ValueHolder)
            }

            fun fromXml(reader: XmlReader, config: TikXmlConfig, valueHolder: ValueHolder) {
                while (reader.hasAttribute()) {
                    val attributeName = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '${attributeName}' at path ${reader.path}"
                        )
                    }
                    reader.skipAttributeValue()
                }
                // Same pattern as the Datum binder, but the text goes into cas.
                valueHolder.cas = reader.nextTextContent()
            }
        }
    }

    /**
     * Mutable scratch space for the immutable data class. Its two fields become PlatnostOd's
     * constructor arguments once the loop returns.
     */
    class ValueHolder() {
        var cas: String? = null
        var datum: String? = null
    }
}
