/*
 * Holds the KindOfTrain entries, which its type adapter appends one by one.
 */
package cz.melterel.etd.xmlttp.model

class KindsOfTrain {
    var kindOfTrainList: MutableList<KindOfTrain>? = null
}
