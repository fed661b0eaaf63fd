/*
 * Holds the list of TrainParameter entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class TrainParameters {
    var trainParametersList: MutableList<TrainParameter>? = null
}
