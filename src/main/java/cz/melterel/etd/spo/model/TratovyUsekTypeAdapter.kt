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
 * Reads a TratovyUsek element. Child tags are matched by exact, case-sensitive name through
 * childElementBinders, which the init block fills.
 */
class `TratovyUsek$$TypeAdapter` : c_2 {

    private val childElementBinders: MutableMap<String, b_2<ValueHolder>> = HashMap<String, b_2<ValueHolder>>()

    /**
     * Collects values while reading. A field whose element never appears stays null in the built
     * TratovyUsek.
     */
    class ValueHolder {
        var Nadpis: String? = null
        var VeSmeru: Boolean? = null
        var pokyny: MutableList<Pokyn>? = null
    }

    override fun toXml(
        writer: h_2,
        config: a_2,
        `object`: Any?,
        staticName: String?
    ) {
        toXml(writer, config, `object` as TratovyUsek?, staticName)
    }

    override fun fromXml(reader: g_2, config: a_2): TratovyUsek {
        val xmlElementValue = ValueHolder()

        // Attributes on the element itself are never mapped. Names starting with "xmlns" are
        // always skipped; any other name throws when config.a is set and is skipped otherwise.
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

        // Children may come in any order. A named child without a binder, and stray text content,
        // throw when config.a is set and are skipped otherwise. The loop stops once neither
        // reader.j() nor reader.o() holds.
        while (true) {
            if (reader.j()) {
                reader.a()
                val name = reader.K()
                val binder = childElementBinders[name]
                if (binder != null) {
                    // A repeated tag calls its binder again, so Nadpis and VeSmeru keep the last
                    // value while Pokyny appends.
                    binder.fromXml(reader, config, xmlElementValue)
                    reader.f()
                } else {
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

        return TratovyUsek(
            xmlElementValue.Nadpis,
            xmlElementValue.VeSmeru,
            xmlElementValue.pokyny
        )
    }

    fun toXml(
        writer: h_2,
        config: a_2,
        `object`: TratovyUsek?,
        staticName: String?
    ) {
        if (`object` == null) {
            return
        } else {
            throw NullPointerException()
        }
    }

    init {
        childElementBinders["Nadpis"] = object :
            b_2<ValueHolder> {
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

                // The text is stored as read, with no trimming or conversion.
                xmlElementValue.Nadpis = reader.Q()
            }
        }

        childElementBinders["VeSmeru"] = object :
            b_2<ValueHolder> {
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
                val textValue = reader.Q()
                // Empty text maps to false. Otherwise Boolean.valueOf gives true only for "true"
                // in any letter case, so "1" or "yes" become false.
                xmlElementValue.VeSmeru = if (textValue == "") false else java.lang.Boolean.valueOf(textValue)
            }
        }

        // The tag is "Pokyny" but the field is pokyny. Each occurrence is parsed as one Pokyn via
        // config.b.l(Pokyn::class.java).
        childElementBinders["Pokyny"] = object :
            b_2<ValueHolder> {
            override fun fromXml(
                reader: g_2,
                config: a_2,
                xmlElementValue: ValueHolder
            ) {

                // The list is created only on the first Pokyny element, so with none the result
                // holds null rather than an empty list.
                if (xmlElementValue.pokyny == null) {
                    xmlElementValue.pokyny = ArrayList()
                }
                xmlElementValue.pokyny!!.add(
                    config.b.l(Pokyn::class.java)
                        .fromXml(reader, config) as Pokyn
                )
            }
        }
    }
}
