/*
 * One train type: an id and a text handle, both nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class TrainType {
    var id: String? = null
    var textHandle: String? = null
}
