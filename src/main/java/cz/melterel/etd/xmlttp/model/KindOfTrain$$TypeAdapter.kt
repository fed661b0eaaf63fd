/*
 * Builds a KindOfTrain, mapping the values Id, Abbreviation and TextHandle onto its three
 * properties.
 */
package cz.melterel.etd.xmlttp.model

class `KindOfTrain$$TypeAdapter` : XmlElementAdapter<KindOfTrain>(::KindOfTrain, mapOf(
    "Id" to { v, s -> v.id = s },
    "Abbreviation" to { v, s -> v.abbreviation = s },
    "TextHandle" to { v, s -> v.textHandle = s },
))
