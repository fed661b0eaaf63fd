/*
 * Turns one SPOSestava XML element into an immutable SPOSestava by streaming through it with a
 * TikXml XmlReader. fromXml first drains the element's own attributes, then loops over its
 * children and looks each tag name up in childElementBinders. A matching binder writes into a
 * ValueHolder shared for that call, and only after the loop ends are the holder's fields copied
 * into the data class. TratovyUsek children are handed to whatever adapter the TikXmlConfig
 * supplies for that type. The exceptionOnUnreadXml setting decides whether unknown attributes,
 * elements or text throw IOException or are skipped.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

open class `SPOSestava$$TypeAdapter` : TypeAdapter<SPOSestava> {

	/**
	 * Keyed by exact, case-sensitive tag name; filled once in init and only read afterwards.
	 */
	private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()


	init {

		childElementBinders["Cislo"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				// Read all the attributes of the current scope
				while (reader.hasAttribute()) {
					val attributeName = reader.nextAttributeName()
					// Names starting with xmlns are always tolerated; any other attribute on a
					// text child throws only when exceptionOnUnreadXml is on, otherwise its value
					// is skipped before the text is read.
					if (typeAdapters.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
						throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
					}
					reader.skipAttributeValue()
				}
				// If Cislo occurs more than once, each occurrence overwrites the previous one, so
				// the last one wins.
				value!!.Cislo = reader.nextTextContent()
			}
		}


		childElementBinders["Nazev"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				// Read all the attributes of the current scope
				while (reader.hasAttribute()) {
					val attributeName = reader.nextAttributeName()
					if (typeAdapters.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
						throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
					}
					reader.skipAttributeValue()
				}
				value!!.Nazev = reader.nextTextContent()
			}
		}


		childElementBinders["PlatnostDo"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				// Read all the attributes of the current scope
				while (reader.hasAttribute()) {
					val attributeName = reader.nextAttributeName()
					if (typeAdapters.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
						throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
					}
					reader.skipAttributeValue()
				}
				value!!.PlatnostDo = reader.nextTextContent()
			}
		}


		childElementBinders["TratovyUsek"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				@Suppress("NAME_SHADOWING") val value = value!!
				// The list is created on the first TratovyUsek and later ones are appended, which
				// keeps document order: three TratovyUsek children give a three-element list.
				if (value.tratoveUseky == null) {
					value.tratoveUseky = ArrayList()
				}
				// The TratovyUsek element's attributes and content are left to its own adapter,
				// which is why this binder has no attribute loop.
				value.tratoveUseky!!.add(typeAdapters.getTypeAdapter(TratovyUsek::class.java).fromXml(reader, typeAdapters))
			}
		}


		childElementBinders["PlatnostOd"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				// Read all the attributes of the current scope
				while (reader.hasAttribute()) {
					val attributeName = reader.nextAttributeName()
					if (typeAdapters.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
						throw IOException("Unread attribute '$attributeName' at path ${reader.path}")
					}
					reader.skipAttributeValue()
				}
				value!!.PlatnostOd = reader.nextTextContent()
			}
		}

	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig): SPOSestava {
		val value = ValueHolder()

		// Read all the attributes of the current scope
		while (reader.hasAttribute()) {
			val attributeName = reader.nextAttributeName()
			if (typeAdapters.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
				throw IOException("Could not map the xml attribute with the name '$attributeName' at path ${reader.path} to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
			}
			reader.skipAttributeValue()
		}
		// --- start reading the inner scope ---
		// if the reader cannot read more it will break the loop
		while (true) {
			// Each child goes through beginElement and nextElementName, then either a binder
			// followed by endElement or skipRemainingElement alone.
			if (reader.hasElement()) {
				reader.beginElement()
				val childElementKey = reader.nextElementName()
				val childBinder = childElementBinders[childElementKey]
				// found a binder, use it to map the xml representation to class
				if (childBinder != null) {
					childBinder.fromXml(reader, typeAdapters, value)
					reader.endElement()
				} else {
					// Unlike attributes, unknown child elements get no xmlns exemption.
					if (typeAdapters.exceptionOnUnreadXml()) {
						throw IOException("Could not map the xml element with the tag name <$childElementKey> at path '${reader.path}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
					}
					reader.skipRemainingElement()
				}
			} else if (reader.hasTextContent()) {
				if (typeAdapters.exceptionOnUnreadXml()) {
					throw IOException("Could not map the xml element's text content at path '${reader.path} to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
				}
				reader.skipTextContent()
			} else {
				// Neither a child element nor text remains, so this element's content is finished.
				break
			}
		}
		// --- finish reading the inner scope ---

		// --- create a value of SPOSestava from the retrieved parameters ---
		return SPOSestava(
				value.Cislo,
				value.Nazev,
				value.PlatnostOd,
				value.PlatnostDo,
				value.tratoveUseky!!
		)
	}

	// Writing is not supported: a non-null value always fails
	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, typeAdapters: TikXmlConfig, value: SPOSestava?, tagName: String?) {
		if (value != null) {
			tagName!!::class.java

			throw NullPointerException()
		}
	}

	// Mutable class (POJO) to hold all the fields to be parsed from XML.
	open class ValueHolder {
		/**
		 * The text fields stay null when their element is absent, and the nullable SPOSestava
		 * properties accept that.
		 */
		internal var Cislo: String? = null
		internal var Nazev: String? = null
		internal var PlatnostOd: String? = null
		internal var PlatnostDo: String? = null
		/**
		 * At least one TratovyUsek child is required: with none, this stays null and the !! at
		 * construction throws NullPointerException.
		 */
		internal var tratoveUseky: MutableList<TratovyUsek>? = null
	}
}
