/*
 * One EV entry; eVFunctionId and rollingResistanceId are plain strings, not references to other
 * objects.
 */
package cz.melterel.etd.xmlttp.model

class EV {
    var id: String? = null
    var evclass: String? = null
    var eVFunctionId: String? = null
    var rollingResistanceId: String? = null
    var normativeWeight: String? = null
    var bitmapDays: String? = null
}
