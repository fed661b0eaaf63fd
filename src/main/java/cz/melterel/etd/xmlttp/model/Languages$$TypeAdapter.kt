/*
 * Adds the child text of each Language element to languageList, creating the list at the first.
 */
package cz.melterel.etd.xmlttp.model

class `Languages$$TypeAdapter` : XmlElementAdapter<Languages>(::Languages, emptyMap(), mapOf(
    "Language" to { v, r, _ -> (v.languageList ?: ArrayList<String>().also { v.languageList = it }).add(r.childText()) },
))
