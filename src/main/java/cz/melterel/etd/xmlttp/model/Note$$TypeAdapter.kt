/*
 * Builds a Note, mapping the values Id and Text onto id and text.
 */
package cz.melterel.etd.xmlttp.model

class `Note$$TypeAdapter` : XmlElementAdapter<Note>(::Note, mapOf(
    "Id" to { v, s -> v.id = s },
    "Text" to { v, s -> v.text = s },
))
