/*
 * Adds the child text of each PictId element to pictIdList, creating the list at the first.
 */
package cz.melterel.etd.xmlttp.model

class `PictIds$$TypeAdapter` : XmlElementAdapter<PictIds>(::PictIds, emptyMap(), mapOf(
    "PictId" to { v, r, _ -> (v.pictIdList ?: ArrayList<String>().also { v.pictIdList = it }).add(r.childText()) },
))
