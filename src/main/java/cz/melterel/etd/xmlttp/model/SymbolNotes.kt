/*
 * Holds the list of SymbolNote entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class SymbolNotes {
    var symbolNotesList: MutableList<SymbolNote>? = null
}
