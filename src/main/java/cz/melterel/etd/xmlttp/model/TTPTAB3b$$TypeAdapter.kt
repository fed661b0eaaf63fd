package cz.melterel.etd.xmlttp.model

import N6.u_2

import P6.g_2
import P6.h_2
import P6.a_2

import Q6.b_2
import Q6.c_2

import java.io.IOException
import java.util.HashMap

/**
 * Reads TTPTAB3b from XML. Each tag in childElementBinders sets one string property, and writing
 * is not supported.
 */
open class `TTPTAB3b$$TypeAdapter` : c_2<TTPTAB3b> {

/**
 * Keys are exact, case-sensitive tag names: "BodNazevZST" fills bodNazevZST, while any other
 * spelling has no binder.
 */
private val childElementBinders = HashMap<String, b_2<TTPTAB3b>>()

@Throws(IOException::class)
override fun fromXml(reader: g_2, typeConfig: a_2): TTPTAB3b {

   val instance = TTPTAB3b()
   // All attributes are processed before child elements. A name starting with xmlns passes even
   // when typeConfig.a is set.
   while (reader.i()) {
      val attributeName = reader.y()
      // typeConfig.a set: unread XML is reported as an error
      if (typeConfig.a && !attributeName.startsWith("xmlns")) {
         throw IOException(u_2.k(reader, d3.a_2.l("Could not map the xml attribute with the " +
               "name '", attributeName, "' at path "), " to java class. Have you annotated such a field " +
               "in your java class to map this xml attribute? Otherwise you can turn this error " +
         "message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
      } else {
         reader.m0()
      }
   }

   // Stops only when neither j() nor o() holds. Missing children leave their property null, and a
   // duplicated child keeps the last value read.
   while (true) {
      if (reader.j()) {
         reader.a()
         // a() comes before the name is read. f() is called only after a bound element, and
         // unknown ones go to v0 instead.
         val elementName = reader.K()
         val elementBinder = childElementBinders[elementName]
         if (elementBinder != null) {
            elementBinder.fromXml(reader, typeConfig, instance)
            reader.f()
         } else if (typeConfig.a) {
            throw IOException(u_2.k(reader, d3.a_2.l("Could not map the xml element with the tag " +
                  "name <", elementName, "> at path '"), "' to java class. Have you annotated such " +
                  "a field in your java class to map this xml attribute? Otherwise you can " +
                  "turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false)" +
            ".build()."))
         } else {
            reader.v0()
         }
      } else {
         // Per the message below, this is the element's own text content. No property takes it, so
         // it throws when typeConfig.a is set.
         if (reader.o()) {
            if (typeConfig.a) {
               throw IOException(u_2.k(reader, StringBuilder("Could not map the xml element's text " +
                     "content at path '"), " to java class. Have you annotated such a field " +
                     "in your java class to map the xml element's text content? Otherwise " +
                     "you can turn this error message off with TikXml.Builder()" +
                     ".exceptionOnUnreadXml(false).build()."))
            } else {
               reader.w0()
            }
         } else break
      }
   }

   return instance
}

override fun toXml(writer: h_2, typeConfig: a_2, value: TTPTAB3b?, overridePath: String?) {
   // A null value writes nothing and returns without error.
   if (value == null) return
   // Writing a non-null value is not supported and always fails
   throw NullPointerException()
}

init {
   // HashMap lookup makes the order of these registrations irrelevant to the order the XML may
   // list the elements in.
   childElementBinders.put("BodNazevZacatek", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         // Child attributes follow the same rule as the parent's: xmlns names always pass, and
         // others throw in strict mode.
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' at " +
                     "path ")))
            } else {
               reader.m0()
            }
         }
         // The !! holds because fromXml above always passes the instance it created.
         instance!!.bodNazevZacatek = reader.Q()
      }
   })
   childElementBinders.put("TelefonCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' " +
                     "at path ")))
            } else {
               reader.m0()
            }
         }
         instance!!.telefonCislo = reader.Q()
      }
   })
   childElementBinders.put("MobilCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' " +
                     "at path ")))
            } else {
               reader.m0()
            }
         }
         instance!!.mobilCislo = reader.Q()
      }
   })
   childElementBinders.put("GsmrCislo", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' " +
                     "at path ")))
            } else {
               reader.m0()
            }
         }
         instance!!.gsmrCislo = reader.Q()
      }
   })
   childElementBinders.put("BodNazevZST", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' " +
                     "at path ")))
            } else {
               reader.m0()
            }
         }
         instance!!.bodNazevZST = reader.Q()
      }
   })
   childElementBinders.put("BodNazevKonec", object : b_2<TTPTAB3b> {
      @Throws(IOException::class)
      override fun fromXml(reader: g_2, typeConfig: a_2, instance: TTPTAB3b?) {
         while (reader.i()) {
            val attributeName = reader.y()
            if (typeConfig.a && !attributeName.startsWith("xmlns")) {
               throw IOException(u_2.j(reader, d3.a_2.l("Unread attribute '", attributeName, "' " +
                     "at path ")))
            } else {
               reader.m0()
            }
         }
         instance!!.bodNazevKonec = reader.Q()
      }
   })
}
}
