/*
 * Implements NoteEntity storage over Room, where each note is a primitive long id and a note
 * string. Inserts, updates and the full delete run as transactional Callables through
 * CoroutinesRoom.execute, each opening a transaction, marking it successful and ending it in
 * finally. getById acquires a one-argument query, maps at most one row, and releases the query
 * after closing the cursor. Statements are built once in the constructor, and their adapters reuse
 * the compiled SQL.
 */
package cz.melterel.etd.model.database.daos;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.tables.NoteEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

public final class NoteDao_Impl implements NoteDao {
    private final RoomDatabase __db;
    /**
     * Binds id and note into an INSERT OR ABORT statement for each array element.
     */
    private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;
    /**
     * Delete-everything statement acquired and released by deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Binds each note into an UPDATE matched on its id; used by updateNote.
     */
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

    public NoteDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                // id is a primitive long, so it is always bound as a value and never as NULL; 0 is
                // inserted as the literal id 0.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getNote());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT means inserting an id that already exists throws instead of replacing
                // the stored note.
                return "INSERT OR ABORT INTO `NoteEntity` (`id`,`note`) VALUES (?,?)";
            }
        };
        this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, NoteEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getNote());
                // The same id fills both the SET and the WHERE placeholder, so the matching row
                // keeps its key and only the note changes.
                statement.bindLong(3, entity.getId());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE OR ABORT `NoteEntity` SET `id` = ?,`note` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM NoteEntity";
            }
        };
    }

    /**
     * Inserts the array in one transaction. A conflict on any element throws before
     * setTransactionSuccessful, so endTransaction rolls back every note written in this call.
     */
    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object insertNote(final NoteEntity[] noteEntityArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    NoteDao_Impl.this.__insertionAdapterOfNoteEntity.insert(noteEntityArr);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates notes by id in one transaction. A note whose id is not stored matches no row and is
     * skipped without error, and the updated-row count from handleMultiple is discarded.
     */
    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object updateNote(final NoteEntity[] noteEntityArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    // An ABORT conflict on any element propagates, and the earlier updates in the
                    // batch are rolled back.
                    NoteDao_Impl.this.__updateAdapterOfNoteEntity.handleMultiple(noteEntityArr);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every note in a transaction; the number of deleted rows is not returned.
     */
    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is released in the outer finally, so it returns to the adapter
                // even when the delete or commit throws.
                SupportSQLiteStatement acquire = NoteDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    NoteDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        NoteDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NoteDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    NoteDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Fetches the note with the given id and resumes with null when none exists. The read runs
     * without a transaction and can be cancelled through the CancellationSignal.
     */
    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object getById(long id, Continuation<? super NoteEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM NoteEntity Where id = ?", 1);
        // The id is bound before execute, so the callable only reads the prepared query.
        acquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<NoteEntity>() {
            @Override // java.util.concurrent.Callable
            public NoteEntity call() {
                NoteEntity noteEntity;
                Cursor query = DBUtil.query(NoteDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "note");
                    // Only the first cursor row is mapped; with the id as the lookup key, one row
                    // is the expected result.
                    if (query.moveToFirst()) {
                        noteEntity = new NoteEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
                    } else {
                        noteEntity = null;
                    }
                    return noteEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty list: NoteEntity's columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
