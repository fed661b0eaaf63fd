/*
 * Holds the list of EVFunction entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class EVFunctions {
    var eVFunctionList: MutableList<EVFunction>? = null
}
