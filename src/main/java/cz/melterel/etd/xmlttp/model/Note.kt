/*
 * A note made of an id and its text, both nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class Note {
    var id: String? = null
    var text: String? = null
}
