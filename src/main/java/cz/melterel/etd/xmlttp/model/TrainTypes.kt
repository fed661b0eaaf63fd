/*
 * Holds the list of TrainType entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class TrainTypes {
    var trainTypeList: MutableList<TrainType>? = null
}
