/*
 * Stores, removes and reads FileSvgEntity rows in one SQLite table through Room, with every public
 * method returning its result through a Kotlin Continuation. Each method wraps its work in a
 * Callable and hands it to CoroutinesRoom.execute. The three writes pass true for the
 * in-transaction flag and open their own transaction around the statement. The reads pass false
 * and a CancellationSignal. The insertion adapter, deletion adapter and delete-all statement are
 * built once in the constructor and shared by every call. Each read instead borrows a fresh
 * RoomSQLiteQuery and returns it when its cursor is closed.
 */
package cz.melterel.etd.model.database.daos;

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

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileSVGDao_Impl implements FileSVGDao {
    // Database that every statement below is compiled against and every transaction is opened on.
    private final RoomDatabase __db;

    // Uses INSERT OR ABORT, so a constraint conflict on any row throws instead of replacing or
    // skipping that row.
    private final EntityInsertionAdapter<FileSvgEntity> __insertionAdapterOfFileSvgEntity;

    // Matches rows on id alone, so the other fields of the entity passed in play no part in which
    // row is removed.
    private final EntityDeletionOrUpdateAdapter<FileSvgEntity> __deletionAdapterOfFileSvgEntity;

    // Shared so the compiled DELETE can be reused between calls instead of being compiled each
    // time; callers must acquire and release it in pairs.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FileSVGDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileSvgEntity = new EntityInsertionAdapter<FileSvgEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind indexes used below: id is 1, name 2, size 3,
                // validFrom 4, validTo 5, version 6, versionTime 7 and file 8.
                return "INSERT OR ABORT INTO `FileSvgEntity` (`id`,`name`,`size`,`validFrom`,`validTo`,`version`,`versionTime`,`file`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileSvgEntity entity) {
                // The id is a boxed Integer, so a null one is bound as SQL NULL; passing it
                // straight to bindLong would unbox null and throw NullPointerException.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // Name is bound without a null check, so callers must supply a non-null name.
                statement.bindString(2, entity.getName());
                // The int fields size and version widen to long for bindLong; SQLite stores all of
                // them as INTEGER.
                statement.bindLong(3, entity.getSize());
                statement.bindLong(4, entity.getValidFrom());
                statement.bindLong(5, entity.getValidTo());
                statement.bindLong(6, entity.getVersion());
                statement.bindLong(7, entity.getVersionTime());
                // File is the only nullable field besides id, so it gets the same NULL handling.
                if (entity.getFile() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getFile());
                }
            }
        };
        this.__deletionAdapterOfFileSvgEntity = new EntityDeletionOrUpdateAdapter<FileSvgEntity>(__db) {
            @Override
            public String createQuery() {
                // An entity whose id is null binds NULL here, and `id = NULL` is never true in
                // SQL, so such an entity deletes nothing.
                return "DELETE FROM `FileSvgEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileSvgEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause every row in the table is removed.
                final String _query = "DELETE FROM FileSvgEntity";
                return _query;
            }
        };
    }

    @Override
    public Object insertFile(final FileSvgEntity[] file, Continuation<? super Unit> $completion) {
        // Inserts the whole array in one transaction. If any element throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted. An empty array commits an empty transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs each array element through the same compiled INSERT statement, in array
                    // order.
                    __insertionAdapterOfFileSvgEntity.insert(file);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both success and failure, so the transaction is never left open;
                    // without a prior success mark it rolls back.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteImage(final FileSvgEntity[] songs, Continuation<? super Unit> $completion) {
        // Deletes every entity in the array inside one transaction, with the same rollback
        // behaviour as insertFile.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the total number of rows removed, which is ignored here. An entity
                    // whose id matches no row adds 0 and raises no error.
                    __deletionAdapterOfFileSvgEntity.handleMultiple(songs);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. The outer finally
                // releases it even when beginTransaction or the delete throws, so the shared slot
                // is never left held.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of deleted rows is discarded; an already empty table simply
                        // deletes 0 rows.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllNames(Continuation<? super List<String>> $completion) {
        final String _sql = "SELECT name FROM FileSvgEntity";
        // Borrows a pooled query object sized for zero bind arguments; it must be released exactly
        // once, which the finally below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Presized to the row count, so an empty table yields an empty list rather
                    // than null.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        // Column 0 is the only selected column, name.
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released back to the pool, and both
                    // happen even when reading a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getFile(final String name, Continuation<? super FileSvgEntity> $completion) {
        // The name is passed as a bind argument rather than spliced into the SQL, so quotes or
        // other special characters in it are matched literally.
        final String _sql = "SELECT * FROM FileSvgEntity Where name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind indexes are 1-based; this fills the single ? in the query.
        _statement.bindString(_argIndex, name);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileSvgEntity>() {
            @Override
            public FileSvgEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, because
                    // SELECT * returns columns in the table's own order. A missing column throws
                    // here instead of returning wrong data later.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final FileSvgEntity _result;
                    // Only the first matching row is mapped. With no ORDER BY, which row comes
                    // first is not fixed when several rows share the name, and no match returns
                    // null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        // Id and file are the only columns checked for NULL, matching the nullable
                        // constructor parameters; the others are read straight into primitives.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpSize;
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                        final long _tmpValidFrom;
                        _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
                        final long _tmpValidTo;
                        _tmpValidTo = _cursor.getLong(_cursorIndexOfValidTo);
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        // The constructor arguments follow the same order as the columns in the
                        // INSERT above.
                        _result = new FileSvgEntity(_tmpId,_tmpName,_tmpSize,_tmpValidFrom,_tmpValidTo,_tmpVersion,_tmpVersionTime,_tmpFile);
                    } else {
                        // A name with no row gives null, so callers must handle a missing file.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<FileSvgEntity>> $completion) {
        // Every row is returned, each mapped exactly as in getFile, in whatever order SQLite
        // yields them.
        final String _sql = "SELECT * FROM FileSvgEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileSvgEntity>>() {
            @Override
            public List<FileSvgEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
                    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    // Presized to the row count; an empty table gives an empty list.
                    final List<FileSvgEntity> _result = new ArrayList<FileSvgEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FileSvgEntity _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpSize;
                        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
                        final long _tmpValidFrom;
                        _tmpValidFrom = _cursor.getLong(_cursorIndexOfValidFrom);
                        final long _tmpValidTo;
                        _tmpValidTo = _cursor.getLong(_cursorIndexOfValidTo);
                        final int _tmpVersion;
                        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        _item = new FileSvgEntity(_tmpId,_tmpName,_tmpSize,_tmpValidFrom,_tmpValidTo,_tmpVersion,_tmpVersionTime,_tmpFile);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object isFileInDatabase(final String name, Continuation<? super Integer> $completion) {
        // count(*) always yields exactly one row, so the result is the number of rows carrying
        // that name. For example, two rows named the same give 2, and none give 0, so callers
        // testing presence should compare against 0 rather than 1.
        final String _sql = "SELECT count(*) FROM FileSvgEntity Where name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        // Reached only if the cursor has no rows at all, which an aggregate query
                        // does not produce; it still reports 0.
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns an empty list because no column here needs a type converter; every field maps to
    // INTEGER or TEXT directly.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
