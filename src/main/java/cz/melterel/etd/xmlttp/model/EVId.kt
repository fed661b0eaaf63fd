/*
 * Holds a single id string, which EVId$$TypeAdapter fills from Id.
 */
package cz.melterel.etd.xmlttp.model

class EVId {
    var id: String? = null
}
