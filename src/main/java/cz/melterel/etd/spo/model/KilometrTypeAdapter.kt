package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException

/**
 * Reads the current element's scope the way the other SPO adapters do: attributes are skipped
 * (they throw in strict mode unless xmlns), each child element goes to read(tagName) when known
 * (which must consume its content), unknown children and stray text are skipped or throw in
 * strict mode.
 */
private fun readScope(reader: XmlReader, config: TikXmlConfig, known: Set<String>, read: (String) -> Unit) {
    while (reader.hasAttribute()) {
        val name = reader.nextAttributeName()
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
            throw IOException("Could not map the xml attribute with the name '$name' at path ${reader.path} to java class.")
        }
        reader.skipAttributeValue()
    }
    while (true) {
        if (reader.hasElement()) {
            reader.beginElement()
            val tagName = reader.nextElementName()
            if (tagName in known) {
                read(tagName)
                reader.endElement()
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException("Could not map the xml element with the tag name <$tagName> at path '${reader.path}' to java class.")
                }
                reader.skipRemainingElement()
            }
        } else if (reader.hasTextContent()) {
            if (config.exceptionOnUnreadXml()) {
                throw IOException("Could not map the xml element's text content at path '${reader.path} to java class.")
            }
            reader.skipTextContent()
        } else {
            break
        }
    }
}

/** Text of a property element, with its attributes skipped. */
private fun readText(reader: XmlReader): String {
    while (reader.hasAttribute()) {
        reader.nextAttributeName()
        reader.skipAttributeValue()
    }
    return reader.nextTextContent()
}

/** Reading only, as for the other SPO elements: a non-null value cannot be written. */
private fun refuseToWrite(value: Any?) {
    if (value != null) throw NullPointerException()
}

class `Kilometr$$TypeAdapter` : TypeAdapter<Kilometr> {
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Kilometr {
        var kmOd: KilometrHodnota? = null
        var kmDo: KilometrHodnota? = null
        readScope(reader, config, setOf("KmOd", "KmDo")) { tag ->
            val value = config.getTypeAdapter(KilometrHodnota::class.java).fromXml(reader, config)
            if (tag == "KmOd") kmOd = value else kmDo = value
        }
        return Kilometr(kmOd, kmDo)
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: Kilometr?, overridingXmlElementTagName: String?) =
        refuseToWrite(value)
}

class `KilometrHodnota$$TypeAdapter` : TypeAdapter<KilometrHodnota> {
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): KilometrHodnota {
        var hodnota: Double? = null
        readScope(reader, config, setOf("Hodnota")) {
            // A decimal comma is read like a dot; a value that is no number stays null.
            hodnota = readText(reader).trim().replace(',', '.').toDoubleOrNull()
        }
        return KilometrHodnota(hodnota)
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: KilometrHodnota?, overridingXmlElementTagName: String?) =
        refuseToWrite(value)
}

class `DopravnaHlavni$$TypeAdapter` : TypeAdapter<DopravnaHlavni> {
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): DopravnaHlavni {
        var nazev: String? = null
        readScope(reader, config, setOf("Nazev")) { nazev = readText(reader) }
        return DopravnaHlavni(nazev)
    }

    override fun toXml(writer: XmlWriter, config: TikXmlConfig, value: DopravnaHlavni?, overridingXmlElementTagName: String?) =
        refuseToWrite(value)
}
