/*
 * Declares suspend-style reading and saving of one notes entity, keyed by an int id.
 */
package cz.melterel.etd.model.database.tables;

import lang.Unit;

import coroutines.Continuation;

public interface NotesToHideDao {

    Object getNotes(int id, Continuation<? super NotesToHideEntity> continuation);

    Object insertNotes(NotesToHideEntity notesToHideEntity, Continuation<? super Unit> continuation);
}
