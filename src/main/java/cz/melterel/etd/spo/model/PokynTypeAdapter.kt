/*
 * Parses a Pokyn element by streaming it with TikXml. The element's own attributes are skipped or
 * rejected first, then each child element is dispatched by tag name to a binder that init
 * registers. Binders for plain tags read the child's text as a String, Int or Boolean. Binders for
 * structured tags hand the reader to the TypeAdapter that config returns for PlatnostOd,
 * PlatnostDo, DopravnaHlavni, Kilometr or VCase. All results collect in one ValueHolder per call,
 * and once no children or text remain, its fields become the Pokyn constructor arguments. Twelve
 * tags are bound; every other tag is skipped or, with exceptionOnUnreadXml, rejected.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter

import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException

class `Pokyn$$TypeAdapter` : TypeAdapter<Pokyn> {
    /**
     * Filled once in init and only read afterwards. Lookups are exact and case-sensitive, so
     * "vcase" would not match "VCase".
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<Any?>> = HashMap()

    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Pokyn {
        // Created per call so that fields from one parsed Pokyn never carry over into the next.
        val value = ValueHolder()

        while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()

            // Only xmlns-prefixed attributes are exempt. With config.exceptionOnUnreadXml() unset, all other attributes
            // go to reader.skipAttributeValue() rather than failing.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '${attributeName}' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            } else {
                reader.skipAttributeValue()
            }
        }

        // Each pass handles either stray text or exactly one child element. The method leaves only
        // through the return or an exception.
        while (true) {
            while (!reader.hasElement()) {
                if (reader.hasTextContent()) {
                    if (config.exceptionOnUnreadXml()) {
                        throw IOException(
                            "Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                        )
                    }

                    reader.skipTextContent()
                } else {
                    // Fields whose tags never appeared are passed as null. For example, a Pokyn
                    // with only <Cislo>5</Cislo> gets cislo "5" and null for all eleven other
                    // arguments.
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

            // The opening tag is consumed before its name can be read. Bound children are closed
            // with endElement after their binder runs, while skipRemainingElement below closes
            // unknown ones itself.
            reader.beginElement()
            val elementName = reader.nextElementName()
            val childElementBinder = childElementBinders[elementName]
            if (childElementBinder != null) {
                // A repeated scalar tag such as Cislo overwrites the earlier value, so the last
                // one wins. Only VCase accumulates.
                childElementBinder.fromXml(reader, config, value)
                reader.endElement()
            } else {
                // Unknown tags fail only when config.exceptionOnUnreadXml() is set. Otherwise they are handed to
                // reader.skipRemainingElement().
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <${elementName}> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }

                reader.skipRemainingElement()
            }
        }
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: Pokyn?, name: String) {
        if (value != null) {
            name.javaClass
            throw NullPointerException()
        }
    }

    init {
        // Each registration pairs an override taking Any? with an overload taking the concrete
        // holder. The cast in the override throws ClassCastException for any other argument type.
        this.childElementBinders.put(
            "Cislo",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val attributeName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${attributeName}' at path ${reader.path}"
                            )
                        }

                        reader.skipAttributeValue()
                    }
                    // The raw text is kept without trimming or validation.
                    value.Cislo = reader.nextTextContent()
                }
            }
        )

        this.childElementBinders.put(
            "Novy",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val attributeName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${attributeName}' at path ${reader.path}"
                            )
                        }

                        reader.skipAttributeValue()
                    }
                    // Empty text gives false. Otherwise parseBoolean is used, which returns true
                    // only for "true" in any letter case: "TRUE" gives true, while "1" or "yes"
                    // give false.
                    value.Novy = reader.nextTextContent().let { string ->
                        if (string == "") false else java.lang.Boolean.parseBoolean(string)
                    }
                }
            }
        )

        this.childElementBinders.put(
            "PlatnostDo",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The nested adapter reads the whole PlatnostDo element, attributes and
                    // children, up to its end. The endElement in the main loop then closes it.
                    value.platnostDo = config.getTypeAdapter(PlatnostDo::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "DopravnaHlavniDo",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // Uses the same DopravnaHlavni adapter as the DopravnaHlavni tag; only the
                    // holder field it writes differs.
                    value.dopravnaHlavniDo =
                        config.getTypeAdapter(DopravnaHlavni::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "Poradi",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val attributeName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${attributeName}' at path ${reader.path}"
                            )
                        }

                        reader.skipAttributeValue()
                    }
                    // Empty text maps to 0, otherwise toInt is used. "7" gives 7, while " 7" or
                    // "7.0" throw NumberFormatException and abort the whole parse.
                    value.Poradi = reader.nextTextContent().let { string ->
                        if (string == "") 0 else string.toInt()
                    }
                }
            }
        )

        this.childElementBinders.put(
            "Symbol",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val attributeName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${attributeName}' at path ${reader.path}"
                            )
                        }

                        reader.skipAttributeValue()
                    }
                    value.Symbol = reader.nextTextContent()
                }
            }
        )

        this.childElementBinders.put(
            "Kilometr",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The adapter is fetched from config on every occurrence rather than being
                    // cached in this class.
                    value.kilometr = config.getTypeAdapter(Kilometr::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "PlatnostOd",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // The adapter comes from config. If it is `PlatnostOd$$TypeAdapter`, datum and
                    // cas are filled from the Datum and Cas children.
                    value.platnostOd = config.getTypeAdapter(PlatnostOd::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "Text",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while (reader.hasAttribute()) {
                        val attributeName = reader.nextAttributeName()
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${attributeName}' at path ${reader.path}"
                            )
                        }

                        reader.skipAttributeValue()
                    }
                    value.Text = reader.nextTextContent()
                }
            }
        )

        this.childElementBinders.put(
            "DopravnaHlavni",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // Filled from the DopravnaHlavni tag. DopravnaHlavniDo goes to a separate
                    // field of the same type.
                    value.dopravnaHlavni =
                        config.getTypeAdapter(DopravnaHlavni::class.java).fromXml(reader, config)
                }
            }
        )

        this.childElementBinders.put(
            "VCase",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    // Created lazily on the first VCase, so a Pokyn with no VCase children gets
                    // null rather than an empty list.
                    if (value.vCaseList == null) {
                        value.vCaseList = ArrayList()
                    }

                    // Every VCase element is appended in document order, so three VCase children
                    // give a three-item list.
                    value.vCaseList!!.add(config.getTypeAdapter(VCase::class.java).fromXml(reader, config))
                }
            }
        )

        this.childElementBinders.put(
            "Rychlost",
            object : ChildElementBinder<Any?> {
                override fun fromXml(reader: XmlReader, config: TikXmlConfig, holder: Any?) {
                    // Qualified with this, it resolves to the ValueHolder overload below, just
                    // like the unqualified calls in the other binders.
                    this.fromXml(reader, config, holder as `Pokyn$$TypeAdapter`.ValueHolder)
                }

                fun fromXml(
                    reader: XmlReader,
                    config: TikXmlConfig,
                    value: `Pokyn$$TypeAdapter`.ValueHolder
                ) {
                    while(reader.hasAttribute()) {
                        val s = reader.nextAttributeName()

                        if (config.exceptionOnUnreadXml() && !s.startsWith("xmlns")) {
                            throw IOException(
                                "Unread attribute '${s}' at path ${reader.path}"
                            )
                        } else {
                            reader.skipAttributeValue()
                        }
                    }

                    // Same conversion as Poradi: empty text gives 0, and non-numeric text throws
                    // NumberFormatException.
                    value.rychlost = reader.nextTextContent().let {
                        if (it == "") 0 else it.toInt()
                    }
                }
            }
        )
    }

    /**
     * Mutable scratch space for one parse. Every field starts null and is written by exactly one
     * tag's binder.
     */
    class ValueHolder {
        var Cislo: String? = null

        /**
         * Null means there was no Novy tag, which is distinct from the false produced by an empty
         * or non-"true" tag.
         */
        var Novy: Boolean? = null

        /**
         * Null means there was no Poradi tag; an empty tag gives 0 instead.
         */
        var Poradi: Int? = null

        var Symbol: String? = null

        var Text: String? = null

        var dopravnaHlavni: DopravnaHlavni? = null

        var dopravnaHlavniDo: DopravnaHlavni? = null

        var kilometr: Kilometr? = null

        /**
         * Stays null until the first VCase arrives, and after that only grows.
         */
        var vCaseList: MutableList<VCase>? = null

        var platnostOd: PlatnostOd? = null

        var platnostDo: PlatnostDo? = null

        /**
         * Null when the tag is absent, 0 for an empty Rychlost tag.
         */
        var rychlost: Int? = null
    }
}
