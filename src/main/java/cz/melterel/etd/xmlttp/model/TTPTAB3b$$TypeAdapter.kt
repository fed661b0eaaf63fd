/*
 * Reads one XML element into a TTPTAB3b, whose six nullable string properties are each filled from
 * the text of one child element. fromXml first consumes the element's attributes. It then loops
 * over child elements and looks each tag up in childElementBinders. A matching binder skips or
 * rejects the child's attributes and stores its text. Unmatched children and stray text are
 * skipped, or raise an IOException when typeConfig.exceptionOnUnreadXml() is set. The method
 * returns when the element's end is reached and leaves that end tag for the caller.
 */
package cz.melterel.etd.xmlttp.model


import com.tickaroo.tikxml.XmlReader as g_2
import com.tickaroo.tikxml.XmlWriter as h_2
import com.tickaroo.tikxml.TikXmlConfig as a_2

import com.tickaroo.tikxml.typeadapter.ChildElementBinder as b_2
import com.tickaroo.tikxml.typeadapter.TypeAdapter as c_2

import java.io.IOException
import java.util.HashMap

open class `TTPTAB3b$$TypeAdapter` : c_2<TTPTAB3b> {

/**
 * Keys are exact, case-sensitive tag names. Lookup happens once per child element, and a miss
 * counts as unread XML.
 */
private val childElementBinders = HashMap<String, b_2<TTPTAB3b>>()

@Throws(IOException::class)
override fun fromXml(reader: g_2, typeConfig: a_2): TTPTAB3b {

   // All six properties begin as null. Any child that is absent from the input leaves its property
   // unset.
   val instance = TTPTAB3b()
   // All attributes are processed before child elements. A name starting with xmlns passes even
   // when typeConfig.exceptionOnUnreadXml() is set.
   while (reader.hasAttribute()) {
      val attributeName = reader.nextAttributeName()
      // typeConfig.exceptionOnUnreadXml() set: unread XML is reported as an error
      if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
         throw IOException("Could not map the xml attribute with the " +
               "name '" + attributeName + "' at path " + reader.path + " to java class. Have you annotated such a field " +
               "in your java class to map this xml attribute? Otherwise you can turn this error " +
         "message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
      } else {
         reader.skipAttributeValue()
      }
   }

   // For example, <TTPTAB3b><TelefonCislo>1</TelefonCislo><MobilCislo>2</MobilCislo></TTPTAB3b>
   // sets telefonCislo to 1 and mobilCislo to 2 and leaves the other four null. The loop then
   // finds no element and no text, and it breaks.
   while (true) {
      if (reader.hasElement()) {
         // beginElement must come before nextElementName, which reads the tag of the child just
         // opened.
         reader.beginElement()
         val elementName = reader.nextElementName()
         val elementBinder = childElementBinders[elementName]
         if (elementBinder != null) {
            // The binder must not read past the child's end tag, since endElement right after it
            // closes that child. A tag that appears twice calls the binder twice, and the later
            // text wins.
            elementBinder.fromXml(reader, typeConfig, instance)
            reader.endElement()
         } else if (typeConfig.exceptionOnUnreadXml()) {
            throw IOException("Could not map the xml element with the tag " +
                  "name <" + elementName + "> at path '" + reader.path + "' to java class. Have you annotated such " +
                  "a field in your java class to map this xml attribute? Otherwise you can " +
                  "turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false)" +
            ".build().")
         } else {
            // This consumes the unknown child together with its end tag, so no endElement is
            // called here.
            reader.skipRemainingElement()
         }
      } else {
         // Per the message below, this is the element's own text content. No property takes it, so
         // it throws when typeConfig.exceptionOnUnreadXml() is set.
         if (reader.hasTextContent()) {
            if (typeConfig.exceptionOnUnreadXml()) {
               throw IOException("Could not map the xml element's text " +
                     "content at path '" + reader.path + " to java class. Have you annotated such a field " +
                     "in your java class to map the xml element's text content? Otherwise " +
                     "you can turn this error message off with TikXml.Builder()" +
                     ".exceptionOnUnreadXml(false).build().")
            } else {
               reader.skipTextContent()
            }
         } else break
      }
   }

   return instance
}

override fun toXml(writer: h_2, typeConfig: a_2, value: TTPTAB3b?, overridePath: String?) {
   if (value == null) return
   // Writing a non-null value is not supported and always fails
   throw NullPointerException()
}

init {
   // Every binder follows the same pattern. Attributes starting with xmlns are always skipped, and
   // other attributes are skipped or rejected under the same flag. The child's text content then
   // goes into one property. instance is the object built in fromXml, so the !! is not reached
   // with null on that path.
   childElementBinders.put("BodNazevZacatek", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' at " +
                     "path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         // Reading the text only after the attribute loop keeps the reader positioned past the
         // child's attributes.
         instance!!.bodNazevZacatek = reader.nextTextContent()
      }
   })
   childElementBinders.put("TelefonCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' " +
                     "at path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         instance!!.telefonCislo = reader.nextTextContent()
      }
   })
   childElementBinders.put("MobilCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' " +
                     "at path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         instance!!.mobilCislo = reader.nextTextContent()
      }
   })
   // Adding a new child field means one more put here with its exact tag name, plus the matching
   // property in TTPTAB3b.
   childElementBinders.put("GsmrCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' " +
                     "at path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         instance!!.gsmrCislo = reader.nextTextContent()
      }
   })
   childElementBinders.put("BodNazevZST", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' " +
                     "at path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         instance!!.bodNazevZST = reader.nextTextContent()
      }
   })
   childElementBinders.put("BodNazevKonec", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.hasAttribute()) {
            val attributeName = reader.nextAttributeName()
            if (typeConfig.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
               throw IOException("Unread attribute '" + attributeName + "' " +
                     "at path " + reader.path)
            } else {
               reader.skipAttributeValue()
            }
         }
         instance!!.bodNazevKonec = reader.nextTextContent()
      }
   })
}
}
