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
 * Reads a VCase element. Only child tags named exactly "Od" and "Do" are bound, each as plain
 * text.
 */
class `VCase$$TypeAdapter` : c_2 {

    private val childElementBinders: MutableMap<String, b_2<ValueHolder>> =
        HashMap<String, b_2<ValueHolder>>()

    /**
     * Fields start null and stay null for any tag that never appears.
     */
    class ValueHolder {
        var Od: String? = null
        var Do: String? = null
    }

    override fun toXml(
        writer: h_2,
        config: a_2,
        `object`: Any?,
        staticName: String?
    ) {
        toXml(writer, config, `object` as VCase?, staticName)
    }

    override fun fromXml(reader: g_2, config: a_2): VCase {
        val xmlElementValue = ValueHolder()

        // Attributes on the VCase element are never mapped. "xmlns" names are always skipped; any
        // other name throws when config.a is set and is skipped otherwise.
        while (reader.i()) {
            val name = reader.y()

            // if the name whitelisted?
            if (config.a && !name.startsWith("xmlns")) {
                throw IOException(
                    ComposeHelpers.appendGWithSuffix(
                        reader,
                        ValueHelpers.newBuilder("Could not map the xml attribute with the name '", name, "' at path "),
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                )
            } else {
                // skip the attribute value.
                reader.m0()
            }
        }

        // Children may come in any order. A repeated Od or Do overwrites the earlier value, so the
        // last one wins.
        while (true) {
            if (reader.j()) {
                reader.a()
                val name = reader.K()
                val binder = childElementBinders[name]
                if (binder != null) {
                    binder.fromXml(reader, config, xmlElementValue)
                    reader.f()
                } else {
                    // Unknown tags and stray text content follow the same rule as attributes: an
                    // error with config.a set, skipped without it.
                    if (config.a) {
                        throw IOException(
                            ComposeHelpers.appendGWithSuffix(
                                reader,
                                ValueHelpers.newBuilder("Could not map the xml element with the tag name <", name, "> at path '"),
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                            )
                        )
                    } else {
                        reader.v0()
                    }
                }
            } else if (reader.o()) {
                if (config.a) {
                    throw IOException(
                        ComposeHelpers.appendGWithSuffix(
                            reader,
                            StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    )
                } else {
                    reader.w0()
                }
            } else {
                break
            }
        }

        // Od and Do are passed through unparsed, as the strings read, in constructor order.
        return VCase(
            xmlElementValue.Od,
            xmlElementValue.Do
        )
    }

    fun toXml(
        writer: h_2,
        config: a_2,
        `object`: VCase?,
        staticName: String?
    ) {
        if (`object` == null) {
            return
        } else {
            throw NullPointerException()
        }
    }

    init {
        childElementBinders["Od"] = object :
            b_2<ValueHolder> {
            override fun fromXml(
                reader: g_2,
                config: a_2,
                xmlElementValue: ValueHolder
            ) {

                // attributes
                while (reader.i()) {
                    // Attributes on Od or Do are rejected the same way, but with the shorter
                    // "Unread attribute" message.
                    val name = reader.y()
                    // if the name whitelisted?
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            ComposeHelpers.appendGValue(
                                reader,
                                ValueHelpers.newBuilder("Unread attribute '", name, "' at path ")
                            )
                        )
                    } else {
                        // skip the attribute
                        reader.m0()
                    }
                }
                xmlElementValue.Od = reader.Q()
            }
        }

        childElementBinders["Do"] = object : b_2<ValueHolder> {
            override fun fromXml(
                reader: g_2,
                config: a_2,
                xmlElementValue: ValueHolder
            ) {

                // attributes
                while (reader.i()) {
                    val name = reader.y()
                    // if the name whitelisted?
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            ComposeHelpers.appendGValue(
                                reader,
                                ValueHelpers.newBuilder("Unread attribute '", name, "' at path ")
                            )
                        )
                    } else {
                        // skip the attribute
                        reader.m0()
                    }
                }
                xmlElementValue.Do = reader.Q()
            }
        }
    }
}
