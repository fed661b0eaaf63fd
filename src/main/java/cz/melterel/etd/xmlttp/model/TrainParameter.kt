/*
 * One train parameter entry: an id, a length and a weight, kept as strings.
 */
package cz.melterel.etd.xmlttp.model

class TrainParameter {
    var id: String? = null
    var length: String? = null
    var weight: String? = null
}
