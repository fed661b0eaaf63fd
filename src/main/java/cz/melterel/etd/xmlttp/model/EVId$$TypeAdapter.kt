/*
 * Builds an EVId, mapping the value named Id onto its id property.
 */
package cz.melterel.etd.xmlttp.model

class `EVId$$TypeAdapter` : XmlElementAdapter<EVId>(::EVId, mapOf(
    "Id" to { v, s -> v.id = s },
))
