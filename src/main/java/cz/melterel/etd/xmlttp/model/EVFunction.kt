/*
 * One EV function: an id and a text handle, both nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class EVFunction {
    var id: String? = null
    var textHandle: String? = null
}
