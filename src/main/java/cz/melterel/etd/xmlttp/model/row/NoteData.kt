package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

/**
 * A note under a station row: its text, the note's own pictogram, and the pictograms that words
 * of the text starting with '#' refer to by id.
 */
data class NoteData(
    val noteText: String,
    val img: Pictogram?,
    val listOfPictogramIds: ArrayList<Pictogram>,
)
