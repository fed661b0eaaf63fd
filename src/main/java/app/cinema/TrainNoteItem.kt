/*
 * One row for Note8Adapter: the note, its text, its station and its pictogram id.
 */
package app.cinema

import cz.melterel.etd.xmlttp.model.Note8

class TrainNoteItem(val note8: Note8, val text: String, val stationName: String, val pictogramId: String)
