/*
 * Holds the list of InterferenceNote entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class InterferenceNotes {
    var notesList: MutableList<InterferenceNote>? = null
}
