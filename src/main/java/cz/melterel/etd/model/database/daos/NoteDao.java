package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.NoteEntity;

public interface NoteDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    /**
     * Yields null when no note has this id, as NoteDao_Impl shows.
     */
    Object getById(long id, Continuation<? super NoteEntity> continuation);

    Object insertNote(NoteEntity[] noteEntityArr, Continuation<? super Unit> continuation);

    Object updateNote(NoteEntity[] noteEntityArr, Continuation<? super Unit> continuation);
}
