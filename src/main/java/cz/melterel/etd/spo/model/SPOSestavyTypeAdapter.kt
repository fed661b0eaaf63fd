package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * Read-only TikXml adapter for the SPOSestavy root, which collects repeated SPOSestava children.
 */
open class `SPOSestavy$$TypeAdapter` : TypeAdapter<SPOSestavy> {


	/**
	 * Only the SPOSestava tag is mapped. Any other child throws in strict mode and is otherwise
	 * skipped.
	 */
	private val childElementBinders = HashMap<String, ChildElementBinder<ValueHolder>>()


	init {

		childElementBinders["SPOSestava"] = object : ChildElementBinder<ValueHolder> {
			override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig, value: ValueHolder?) {
				@Suppress("NAME_SHADOWING") val value = value!!
				// The list is created on the first SPOSestava, so it stays null if none appear.
				if (value.sestavy == null) {
					value.sestavy = ArrayList()
				}
				// Parsing is delegated to the SPOSestava adapter. Items are appended in document
				// order.
				value.sestavy!!.add(typeAdapters.getTypeAdapter(SPOSestava::class.java).fromXml(reader, typeAdapters))
			}
		}

	}

	@Throws(IOException::class)
	override fun fromXml(reader: XmlReader, typeAdapters: TikXmlConfig): SPOSestavy {
		// At least one SPOSestava child is required: otherwise sestavy!! throws
		// NullPointerException when the result is built.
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
			if (reader.hasElement()) {
				reader.beginElement()
				val childElementKey = reader.nextElementName()
				val childBinder = childElementBinders[childElementKey]
				// found a binder, use it to map the xml representation to class
				if (childBinder != null) {
					childBinder.fromXml(reader, typeAdapters, value)
					// The delegated adapter leaves the closing tag, so it is consumed here.
					reader.endElement()
				} else {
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
				// No element or text remains, which ends the root scope.
				break
			}
		}
		// --- finish reading the inner scope ---

		// --- create a value of SPOSestavy from the retrieved parameters ---
		return SPOSestavy(
				value.sestavy!!
		)
	}

	// Writing is not supported: a non-null value always fails
	@Throws(IOException::class)
	override fun toXml(writer: XmlWriter, typeAdapters: TikXmlConfig, value: SPOSestavy?, tagName: String?) {
		if (value != null) {
			tagName!!::class.java

			throw NullPointerException()
		}
	}

	// Mutable class (POJO) to hold all the fields to be parsed from XML.
	open class ValueHolder {
		internal var sestavy: MutableList<SPOSestava>? = null
	}
}
