package symbols

import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry

/** The symbol notes of the entry's station, in their order; none for an entry without one. */
fun TimetableEntry.getAllSymbolNote(): List<SymbolNote> = station?.symbolNotes?.symbolNotesList.orEmpty()
