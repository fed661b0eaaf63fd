package cz.melterel.etd.spo.model

import app.json.ComposeHelpers

import P6.a_2
import P6.g_2
import P6.h_2

import Q6.b_2
import Q6.c_2

import utils.ValueHelpers

import java.io.IOException

/**
 * Maps a PlatnostOd element. Datum and Cas are kept as the raw strings read from their child
 * elements, with no date or time parsing.
 */
class `PlatnostOd$$TypeAdapter` : c_2<PlatnostOd> {

    /**
     * Keyed by the exact, case-sensitive child tag name. It is filled once in init and never
     * changed afterwards.
     */
    private val childElementBinders: MutableMap<String, b_2> = HashMap()

    override fun fromXml(reader: g_2, config: a_2): PlatnostOd {
        // Collects values while reading, because PlatnostOd is immutable and can only be built
        // after every child has been seen. A repeated child overwrites the earlier value.
        val valueHolder = ValueHolder()

        while (reader.i()) {
            val attributeName = reader.y()
            // Namespace declarations (xmlns and xmlns:*) are never rejected. Any other attribute
            // throws only when config.a is set.
            if (config.a && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    ComposeHelpers.appendPathWithSuffix(reader,
                    ValueHelpers.builder3("Could not map the xml attribute with the name '", attributeName, "' at path "),
                    " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                )
            }
            reader.m0()
        }

        while (true) {
            while (!reader.j()) {
                if (!reader.o()) {
                    // This is the only successful exit. Children that never appeared stay null.
                    return PlatnostOd(valueHolder.datum, valueHolder.cas)
                }
                if (config.a) {
                    throw IOException(
                        ComposeHelpers.appendPathWithSuffix(reader,
                        StringBuilder("Could not map the xml element's text content at path '"),
                        " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                }
                reader.w0()
            }
            reader.a()
            val elementName = reader.K()
            val binder = childElementBinders[elementName]
            if (binder != null) {
                binder.fromXml(reader, config, valueHolder)
                reader.f()
            } else {
                // Unknown tags fail only when config.a is set. Otherwise they are handed to
                // reader.v0() instead of failing.
                if (config.a) {
                    throw IOException(
                        ComposeHelpers.appendPathWithSuffix(reader,
                        ValueHelpers.builder3("Could not map the xml element with the tag name <", elementName, "> at path '"),
                        "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    )
                }
                reader.v0()
            }
        }
    }

    override fun toXml(writer: h_2, config: a_2, value: PlatnostOd?, name: String) {
        if (value != null) {
            name.javaClass
            throw NullPointerException()
        }
    }

    init {
        childElementBinders["Datum"] = object : b_2 {
            // The cast holds because the map is private and fromXml only ever passes its own
            // ValueHolder.
            override fun fromXml(reader: g_2, config: a_2, any: Any?) {
                fromXml(reader, config, any as ValueHolder)
            }

            fun fromXml(reader: g_2, config: a_2, valueHolder: ValueHolder) {
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (config.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            ComposeHelpers.appendPath(reader,
                            ValueHelpers.builder3("Unread attribute '", attributeName, "' at path "))
                        )
                    }
                    reader.m0()
                }
                valueHolder.datum = reader.Q()
            }
        }

        childElementBinders["Cas"] = object : b_2 {
            override fun fromXml(reader: g_2, config: a_2, any: Any?) {
                fromXml(reader, config, any as ValueHolder)
            }

            fun fromXml(reader: g_2, config: a_2, valueHolder: ValueHolder) {
                while (reader.i()) {
                    val attributeName = reader.y()
                    if (config.a && !attributeName.startsWith("xmlns")) {
                        throw IOException(
                            ComposeHelpers.appendPath(reader,
                            ValueHelpers.builder3("Unread attribute '", attributeName, "' at path "))
                        )
                    }
                    reader.m0()
                }
                valueHolder.cas = reader.Q()
            }
        }
    }

    class ValueHolder() {
        var cas: String? = null
        var datum: String? = null
    }
}
