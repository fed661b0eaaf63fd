/*
 * Declares the asynchronous NoteEntity operations: clearing the table, fetching one note by id,
 * and inserting or updating arrays of notes.
 */
package cz.melterel.etd.model.database.daos;

import Ia.H_2;

import Ma.d_2;

import cz.melterel.etd.model.database.tables.NoteEntity;

public interface NoteDao {
    Object deleteAll(d_2<? super H_2> continuation);

    Object getById(long id, d_2<? super NoteEntity> continuation);

    Object insertNote(NoteEntity[] noteEntityArr, d_2<? super H_2> continuation);

    Object updateNote(NoteEntity[] noteEntityArr, d_2<? super H_2> continuation);
}
