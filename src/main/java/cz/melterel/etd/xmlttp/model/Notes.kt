/*
 * Holds the Note entries, which its adapter fills child by child.
 */
package cz.melterel.etd.xmlttp.model

class Notes {
    var noteList: MutableList<Note>? = null
}
