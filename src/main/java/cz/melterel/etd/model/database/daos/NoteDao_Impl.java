package cz.melterel.etd.model.database.daos;

import D2.i_2;

import Ia.H_2;

import Ib.l_2;

import Ma.d_2;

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

import app.ui.common2.A_2;

import Id.a_2;

/**
 * Room DAO for NoteEntity rows. Every write runs in its own transaction.
 */
public final class NoteDao_Impl implements NoteDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

    public NoteDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(i_2 statement, NoteEntity entity) {
                // The id is a primitive, so there is no null branch and every insert carries an
                // explicit id value.
                statement.N(entity.getId(), 1);
                statement.t(2, entity.getNote());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a constraint clash throws, and insertNote then rolls back the
                // whole array.
                return "INSERT OR ABORT INTO `NoteEntity` (`id`,`note`) VALUES (?,?)";
            }
        };
        this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(i_2 statement, NoteEntity entity) {
                // Positions 1 and 3 both take the id, so the row is matched by its id and SET
                // leaves the id unchanged.
                statement.N(entity.getId(), 1);
                statement.t(2, entity.getNote());
                statement.N(entity.getId(), 3);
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

    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object insertNote(final NoteEntity[] noteEntityArr, d_2<? super H_2> continuation) {
        return A_2.Z(this.__db, new Callable<H_2>() {
            @Override // java.util.concurrent.Callable
            public H_2 call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    NoteDao_Impl.this.__insertionAdapterOfNoteEntity.insert(noteEntityArr);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return H_2.a;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object updateNote(final NoteEntity[] noteEntityArr, d_2<? super H_2> continuation) {
        return A_2.Z(this.__db, new Callable<H_2>() {
            @Override // java.util.concurrent.Callable
            public H_2 call() {
                NoteDao_Impl.this.__db.beginTransaction();
                try {
                    // Notes whose id matches no row are skipped without error. A constraint
                    // failure rolls back every note in the array.
                    NoteDao_Impl.this.__updateAdapterOfNoteEntity.handleMultiple(noteEntityArr);
                    NoteDao_Impl.this.__db.setTransactionSuccessful();
                    return H_2.a;
                } finally {
                    NoteDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object deleteAll(d_2<? super H_2> continuation) {
        return A_2.Z(this.__db, new Callable<H_2>() {
            @Override // java.util.concurrent.Callable
            public H_2 call() {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is given back even when the delete throws.
                i_2 acquire = NoteDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    NoteDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.z();
                        NoteDao_Impl.this.__db.setTransactionSuccessful();
                        return H_2.a;
                    } finally {
                        NoteDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    NoteDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.NoteDao
    public Object getById(long id, d_2<? super NoteEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(1, "SELECT * FROM NoteEntity Where id = ?");
        // The id is the value argument and 1 is the placeholder position.
        acquire.N(id, 1);
        return A_2.a0(this.__db, false, new CancellationSignal(), new Callable<NoteEntity>() {
            @Override // java.util.concurrent.Callable
            public NoteEntity call() {
                NoteEntity noteEntity;
                Cursor query = a_2.R(NoteDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = l_2.G(query, "id");
                    int columnIndexOrThrow2 = l_2.G(query, "note");
                    // At most one note is returned, and no matching row yields null.
                    if (query.moveToFirst()) {
                        noteEntity = new NoteEntity(query.getLong(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
                    } else {
                        noteEntity = null;
                    }
                    return noteEntity;
                } finally {
                    query.close();
                    acquire.g();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
