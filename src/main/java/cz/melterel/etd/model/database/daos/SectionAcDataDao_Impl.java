/*
 * Implements SectionAcDataDao on Room, with every operation running against the one RoomDatabase
 * held in __db. The constructor builds an insertion adapter, a deletion adapter and two shared
 * DELETE statements once. Each suspend-style method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with the result. The four
 * writes pass true and also open an explicit transaction around their statement. The three reads
 * pass false and map cursor rows into SectionAcDataEntity objects by looking up columns by name.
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

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cz.melterel.etd.model.database.tables.SectionAcDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

public final class SectionAcDataDao_Impl implements SectionAcDataDao {
    /**
     * Removes the row whose id matches the given entity; handle binds that id and runs the DELETE.
     */
    private final EntityDeletionOrUpdateAdapter<SectionAcDataEntity> __deletionAdapterOfSectionAcDataEntity;
    private final EntityInsertionAdapter<SectionAcDataEntity> __insertionAdapterOfSectionAcDataEntity;
    private final RoomDatabase __db;
    /**
     * Shared statements are compiled once and reused across calls, so each use must pair acquire
     * with release before the next caller can get it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByIdAndTrainIdent;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTrIdent;

    public SectionAcDataDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSectionAcDataEntity = new EntityInsertionAdapter<SectionAcDataEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint be overwritten
                // instead of failing the insert. The eight placeholders are filled by position in
                // bind, so the column order here and the bind indices must stay in step.
                return "INSERT OR REPLACE INTO `SectionAcDataEntity` (`id`,`sectionId`,`trIdent`,`startKm`,`endKm`,`note`,`trackSectionStart`,`trackSectionEnd`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SectionAcDataEntity value) {
                // Nullable Integer fields are bound as SQL NULL, because calling intValue() on a
                // null Integer would throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
                if (value.getSectionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getSectionId().intValue());
                }
                // Indices 3 to 8 follow the column list in createQuery: trIdent, startKm, endKm,
                // note, trackSectionStart, trackSectionEnd.
                statement.bindString(3, value.getTrIdent());
                statement.bindString(4, value.getStartKm());
                statement.bindString(5, value.getEndKm());
                statement.bindString(6, value.getNote());
                statement.bindString(7, value.getTrackSectionStart());
                statement.bindString(8, value.getTrackSectionEnd());
            }
        };
        this.__deletionAdapterOfSectionAcDataEntity = new EntityDeletionOrUpdateAdapter<SectionAcDataEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SectionAcDataEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SectionAcDataEntity value) {
                // A null id binds NULL, and since id = NULL is never true in SQL, deleting such an
                // entity removes no row.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId().intValue());
                }
            }
        };
        this.__preparedStmtOfDeleteByTrIdent = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM SectionAcDataEntity WHERE trIdent = ?";
            }
        };
        this.__preparedStmtOfDeleteByIdAndTrainIdent = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The placeholders run trIdent first, then sectionId, so the binding order is
                // fixed by this SQL and not by the method's parameter order.
                return "DELETE FROM SectionAcDataEntity WHERE trIdent = ? AND sectionId = ?";
            }
        };
    }

    @Override
    public Object insert(final SectionAcDataEntity value, Continuation<? super Unit> continuation) {
        // The true flag marks this as a write for Room. Inside, the insert commits only if
        // setTransactionSuccessful is reached; if insert throws, endTransaction in finally rolls
        // the work back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SectionAcDataDao_Impl.this.__db.beginTransaction();
                try {
                    SectionAcDataDao_Impl.this.__insertionAdapterOfSectionAcDataEntity.insert(value);
                    SectionAcDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SectionAcDataDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SectionAcDataEntity value, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SectionAcDataDao_Impl.this.__db.beginTransaction();
                try {
                    // Only rows whose id equals the entity's id are deleted. Rows that share the
                    // same trIdent but have other ids stay.
                    SectionAcDataDao_Impl.this.__deletionAdapterOfSectionAcDataEntity.handle(value);
                    SectionAcDataDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SectionAcDataDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByTrIdent(final String trIdent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound outside the transaction. The outer finally
                // releases it even when the delete or the transaction throws, so the shared
                // statement is never left held.
                SupportSQLiteStatement _stmt = SectionAcDataDao_Impl.this.__preparedStmtOfDeleteByTrIdent.acquire();
                _stmt.bindString(1, trIdent);
                try {
                    SectionAcDataDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        SectionAcDataDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SectionAcDataDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SectionAcDataDao_Impl.this.__preparedStmtOfDeleteByTrIdent.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByIdAndTrainIdent(final int sectionId, final String trIdent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement _stmt = SectionAcDataDao_Impl.this.__preparedStmtOfDeleteByIdAndTrainIdent.acquire();
                // Binding follows the SQL, not the signature: trIdent goes to index 1 and
                // sectionId to index 2. For example, sectionId 5 with trIdent "X" removes only
                // rows where trIdent is "X" and sectionId is 5.
                _stmt.bindString(1, trIdent);
                _stmt.bindLong(2, sectionId);
                try {
                    SectionAcDataDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        SectionAcDataDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SectionAcDataDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SectionAcDataDao_Impl.this.__preparedStmtOfDeleteByIdAndTrainIdent.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getListByTrIdent(String trIdent, Continuation<? super List<SectionAcDataEntity>> continuation) {
        // The query is taken from Room's pool sized for one argument and bound before execute. It
        // goes back to the pool in the Callable's finally once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SectionAcDataEntity WHERE trIdent = ?", 1);
        _statement.bindString(1, trIdent);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means a plain read with no transaction. The signal is handed to execute, which
        // cancels it if the awaiting coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<SectionAcDataEntity>>() {
            @Override
            public List<SectionAcDataEntity> call() {
                Cursor _cursor = DBUtil.query(SectionAcDataDao_Impl.this.__db, _statement, false, null);
                try {
                    // Indices are resolved by name once, before the loop, so the column order of
                    // SELECT * does not matter. A missing column throws before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
                    int _cursorIndexOfStartKm = CursorUtil.getColumnIndexOrThrow(_cursor, "startKm");
                    int _cursorIndexOfEndKm = CursorUtil.getColumnIndexOrThrow(_cursor, "endKm");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfTrackSectionStart = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionStart");
                    int _cursorIndexOfTrackSectionEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionEnd");
                    // The list is presized to the row count. With no matching rows the loop never
                    // runs and an empty list, not null, is returned.
                    List<SectionAcDataEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The isNull checks keep NULL id and sectionId as null, because getInt
                        // alone would turn them into 0.
                        SectionAcDataEntity _item = new SectionAcDataEntity(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)), _cursor.isNull(_cursorIndexOfSectionId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSectionId)), _cursor.getString(_cursorIndexOfTrIdent), _cursor.getString(_cursorIndexOfStartKm), _cursor.getString(_cursorIndexOfEndKm), _cursor.getString(_cursorIndexOfNote), _cursor.getString(_cursorIndexOfTrackSectionStart), _cursor.getString(_cursorIndexOfTrackSectionEnd));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query run even if mapping a row
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByTrIdent(String trIdent, Continuation<? super SectionAcDataEntity> continuation) {
        // This runs the same query as getListByTrIdent but maps only the first row. With several
        // matches, which row comes first is not fixed, since the SQL has no ORDER BY.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SectionAcDataEntity WHERE trIdent = ?", 1);
        _statement.bindString(1, trIdent);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<SectionAcDataEntity>() {
            @Override
            public SectionAcDataEntity call() {
                // The result stays null when moveToFirst finds no row, so callers receive null for
                // an unknown trIdent.
                SectionAcDataEntity _result = null;
                Cursor _cursor = DBUtil.query(SectionAcDataDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
                    int _cursorIndexOfStartKm = CursorUtil.getColumnIndexOrThrow(_cursor, "startKm");
                    int _cursorIndexOfEndKm = CursorUtil.getColumnIndexOrThrow(_cursor, "endKm");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfTrackSectionStart = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionStart");
                    int _cursorIndexOfTrackSectionEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionEnd");
                    if (_cursor.moveToFirst()) {
                        _result = new SectionAcDataEntity(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)), _cursor.isNull(_cursorIndexOfSectionId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSectionId)), _cursor.getString(_cursorIndexOfTrIdent), _cursor.getString(_cursorIndexOfStartKm), _cursor.getString(_cursorIndexOfEndKm), _cursor.getString(_cursorIndexOfNote), _cursor.getString(_cursorIndexOfTrackSectionStart), _cursor.getString(_cursorIndexOfTrackSectionEnd));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SectionAcDataEntity>> continuation) {
        // The query takes zero arguments and returns every row in the table, with nothing to bind
        // before execute.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SectionAcDataEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<SectionAcDataEntity>>() {
            @Override
            public List<SectionAcDataEntity> call() {
                Cursor _cursor = DBUtil.query(SectionAcDataDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
                    int _cursorIndexOfStartKm = CursorUtil.getColumnIndexOrThrow(_cursor, "startKm");
                    int _cursorIndexOfEndKm = CursorUtil.getColumnIndexOrThrow(_cursor, "endKm");
                    int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    int _cursorIndexOfTrackSectionStart = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionStart");
                    int _cursorIndexOfTrackSectionEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "trackSectionEnd");
                    List<SectionAcDataEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        SectionAcDataEntity _item = new SectionAcDataEntity(_cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId)), _cursor.isNull(_cursorIndexOfSectionId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSectionId)), _cursor.getString(_cursorIndexOfTrIdent), _cursor.getString(_cursorIndexOfStartKm), _cursor.getString(_cursorIndexOfEndKm), _cursor.getString(_cursorIndexOfNote), _cursor.getString(_cursorIndexOfTrackSectionStart), _cursor.getString(_cursorIndexOfTrackSectionEnd));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * The list is empty because every mapped field is an Integer or a String, so Room needs no
     * type converters here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
