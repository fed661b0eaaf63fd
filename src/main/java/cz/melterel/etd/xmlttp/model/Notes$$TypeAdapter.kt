/*
 * Appends each Note child, read with the Note adapter, and creates noteList at the first child.
 */
package cz.melterel.etd.xmlttp.model

class `Notes$$TypeAdapter` : XmlElementAdapter<Notes>(::Notes, emptyMap(), mapOf(
    "Note" to { v, r, c -> (v.noteList ?: ArrayList<Note>().also { v.noteList = it }).add(c.getTypeAdapter(Note::class.java).fromXml(r, c)) },
))
