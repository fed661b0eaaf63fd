/*
 * Holds one crossing's attributes as read from XML. isNotOp is true when name is absent from the
 * given list.
 */
package cz.melterel.etd.xmlttp.model

class RailCross {
    var road: String? = null
    var control: String? = null
    var name: String? = null
    var security: String? = null
    var qualifier: String? = null

    fun isNotOp(crossingOp: List<String>): Boolean {
        return (!crossingOp.contains(name))
    }
}
