/*
 * Appends each KindOfTrain child, read by that type's own adapter, and creates the list at the
 * first child.
 */
package cz.melterel.etd.xmlttp.model

class `KindsOfTrain$$TypeAdapter` : XmlElementAdapter<KindsOfTrain>(::KindsOfTrain, emptyMap(), mapOf(
    "KindOfTrain" to { v, r, c -> (v.kindOfTrainList ?: ArrayList<KindOfTrain>().also { v.kindOfTrainList = it }).add(c.getTypeAdapter(KindOfTrain::class.java).fromXml(r, c)) },
))
