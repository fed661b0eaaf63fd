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
 * Maps a Pokyn element. Scalar children are read here. PlatnostOd, PlatnostDo, Kilometr,
 * DopravnaHlavni, DopravnaHlavniDo and VCase are passed whole to the adapter that config.b.l
 * returns for their class.
 */
class `Pokyn$$TypeAdapter` : c_2<Pokyn> {
    private val childElementBinders: MutableMap<String, b_2> = HashMap()

    override fun fromXml(reader: g_2, config: a_2): Pokyn {
        // Mutable accumulator, because Pokyn is built only once the child loop ends. Every field
        // it receives may still be null if that child never appeared.
        val value = ValueHolder()

        while (reader.i()) {
            val attributeName = reader.y()

            // Only xmlns-prefixed attributes are exempt. With config.a unset, all other attributes
            // go to reader.m0() rather than failing.
            if (config.a && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    ComposeHelpers.appendPathWithSuffix(reader,
                    ValueHelpers.builder3("Could not map the xml attribute with the name '", attributeName, "' at path "),
                    " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                )
            } else {
                reader.m0()
            }
        }

        while (true) {
            while (!reader.j()) {
                if (reader.o()) {
                    if (config.a) {
                        throw IOException(
                            ComposeHelpers.appendPathWithSuffix(reader,
                            StringBuilder("Could not map the xml element's text content at path '"),
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                        )
                    }

                    reader.w0()
                } else {
                    // Missing children reach the constructor as null. This includes vCaseList,
                    // which stays null rather than empty when no VCase element was seen.
                    return Pokyn(
                        poradi = value.Poradi,
                        cislo = value.Cislo,
                        novy = value.Novy,
                        dopravnaHlavni = value.dopravnaHlavni,
                        dopravnaHlavniDo = value.dopravnaHlavniDo,
                        symbol = value.Symbol,
                        kilometr = value.kilometr,
                        rychlost = value.rychlost,
                        platnostOd = value.platnostOd,
                        platnostDo = value.platnostDo,
                        vCaseList = value.vCaseList,
                        text = value.Text
                    )
                }
            }

            reader.a()
            val elementName = reader.K()
            // Lookup is by exact tag name, so a tag with different letter case counts as unknown.
            val childElementBinder = childElementBinders[elementName]
            if (childElementBinder != null) {
                childElementBinder.fromXml(reader, config, value)
                reader.f()
            } else {
                // Unknown tags fail only when config.a is set. Otherwise they are handed to
                // reader.v0().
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

    override fun toXml(writer: h_2, config: a_2, value: Pokyn?, name: String) {
        if (value != null) {
            name.javaClass
            throw NullPointerException()
        }
    }

    init {
        this.childElementBinders.put(
            "Cislo",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    // The cast holds because the map is private and fromXml only ever passes its
                    // own ValueHolder.
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.i()) {
                        val attributeName = reader.y()
                        if (config.a && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", attributeName, "' at path ")
                                )
                            )
                        }

                        reader.m0()
                    }
                    value.Cislo = reader.Q()
                }
            }
        )

        this.childElementBinders.put(
            "Novy",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.i()) {
                        val attributeName = reader.y()
                        if (config.a && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", attributeName, "' at path ")
                                )
                            )
                        }

                        reader.m0()
                    }
                    // An empty body gives false. Otherwise parseBoolean returns true only for
                    // "true" in any letter case, so "1", "yes" or " true" with padding all give
                    // false.
                    value.Novy = reader.Q().let { string ->
                        if (string == "") false else java.lang.Boolean.parseBoolean(string)
                    }
                }
            }
        )

        this.childElementBinders.put(
            "PlatnostDo",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // There is no attribute loop here. The element's attributes are left to the
                    // delegated fromXml, which receives the whole element.
                    value.platnostDo = config.b.l(PlatnostDo::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "DopravnaHlavniDo",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // This shares the DopravnaHlavni class with the DopravnaHlavni child. Only the
                    // holder field differs, so the two tags never overwrite each other.
                    value.dopravnaHlavniDo =
                        config.b.l(DopravnaHlavni::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "Poradi",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.i()) {
                        val attributeName = reader.y()
                        if (config.a && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", attributeName, "' at path ")
                                )
                            )
                        }

                        reader.m0()
                    }
                    // An empty body gives 0, not null. Anything else must be a plain decimal Int:
                    // "12" gives 12, while " 12", "1.5" or a value above 2147483647 throw
                    // NumberFormatException out of the whole parse.
                    value.Poradi = reader.Q().let { string ->
                        if (string == "") 0 else string.toInt()
                    }
                }
            }
        )

        this.childElementBinders.put(
            "Symbol",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.i()) {
                        val attributeName = reader.y()
                        if (config.a && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", attributeName, "' at path ")
                                )
                            )
                        }

                        reader.m0()
                    }
                    value.Symbol = reader.Q()
                }
            }
        )

        this.childElementBinders.put(
            "Kilometr",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The element is passed whole, attributes included, to the fromXml of the
                    // adapter returned for Kilometr.
                    value.kilometr = config.b.l(Kilometr::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "PlatnostOd",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The element is passed whole to the adapter returned for PlatnostOd, which
                    // handles its own attributes and Datum and Cas children.
                    value.platnostOd = config.b.l(PlatnostOd::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "Text",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.i()) {
                        val attributeName = reader.y()
                        if (config.a && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", attributeName, "' at path ")
                                )
                            )
                        }

                        reader.m0()
                    }
                    value.Text = reader.Q()
                }
            }
        )

        this.childElementBinders.put(
            "DopravnaHlavni",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    value.dopravnaHlavni =
                        config.b.l(DopravnaHlavni::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "VCase",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The list is created on the first VCase, so repeated VCase children
                    // accumulate in document order. Scalar children differ: there, the last one
                    // wins.
                    if (value.vCaseList == null) {
                        value.vCaseList = ArrayList()
                    }

                    value.vCaseList!!.add(config.b.l(VCase::class.java).fromXml(reader, config))
                }
            }
        )

        this.childElementBinders.put(
            "Rychlost",
            object : b_2 {
                override fun fromXml(reader: g_2, config: a_2, holder: Any?) {
                    this.fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: g_2,
                    config: a_2,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while(reader.i()) {
                        val s = reader.y()

                        if (config.a && !s.startsWith("xmlns")) {
                            throw IOException(
                                ComposeHelpers.appendPath(
                                    reader,
                                    ValueHelpers.builder3("Unread attribute '", s, "' at path ")
                                )
                            )
                        } else {
                            reader.m0()
                        }
                    }

                    // Same rule as Poradi: an empty body gives 0, and a non-integer body throws
                    // NumberFormatException.
                    value.rychlost = reader.Q().let {
                        if (it == "") 0 else it.toInt()
                    }
                }
            }
        )
    }

    /**
     * Field names follow the binder that sets them, not the Pokyn parameter names. For example,
     * Poradi feeds poradi and Text feeds text.
     */
    class ValueHolder {
        var Cislo: String? = null

        var Novy: Boolean? = null

        var Poradi: Int? = null

        var Symbol: String? = null

        var Text: String? = null

        var dopravnaHlavni: DopravnaHlavni? = null

        var dopravnaHlavniDo: DopravnaHlavni? = null

        var kilometr: Kilometr? = null

        var vCaseList: MutableList<VCase>? = null

        var platnostOd: PlatnostOd? = null

        var platnostDo: PlatnostDo? = null

        var rychlost: Int? = null
    }
}
