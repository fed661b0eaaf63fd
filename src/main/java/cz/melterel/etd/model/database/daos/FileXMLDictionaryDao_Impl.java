/*
 * Stores and reads FileXmlDictionary rows through Room, each holding a name, an issue date, a
 * version, a size and an optional binary file. Every public method wraps its work in a Callable
 * and hands it to CoroutinesRoom.execute, which runs it as a suspending call and resumes the given
 * continuation with the result. Writes run inside an explicit begin/commit/end transaction. Reads
 * acquire a RoomSQLiteQuery, map cursor rows by column name, and close the cursor and release the
 * query in finally. The constructor builds the insert and delete statements once, and later calls
 * reuse them.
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
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.tables.FileXmlDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

public final class FileXMLDictionaryDao_Impl implements FileXMLDictionaryDao {
    /**
     * Database that every statement, transaction and query in this class goes through; it is set
     * once by the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Binds one entity's six fields to the INSERT placeholders in column order, so the compiled
     * statement can be reused for every element of an array.
     */
    private final EntityInsertionAdapter<FileXmlDictionary> __insertionAdapterOfFileXmlDictionary;
    /**
     * Statement that empties the table; deleteAll acquires it and releases it on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FileXMLDictionaryDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfFileXmlDictionary = new EntityInsertionAdapter<FileXmlDictionary>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, FileXmlDictionary entity) {
                // A null id is bound as SQL NULL instead of being unboxed, which would throw;
                // otherwise the Integer is widened to a long for bindLong.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.getDateIssue());
                statement.bindLong(4, entity.getVersion());
                statement.bindLong(5, entity.getSize());
                // file is nullable: null is written as SQL NULL, and getAll and getFile turn a
                // NULL column back into null.
                if (entity.getFile() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, entity.getFile());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT means a constraint conflict, such as a repeated id, makes the statement
                // throw instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `FileXmlDictionary` (`id`,`name`,`dateIssue`,`version`,`size`,`file`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM FileXmlDictionary";
            }
        };
    }

    /**
     * Inserts every element of the array in one transaction. If any insert throws, for example on
     * an ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back the
     * rows this call had already written. The true flag tells Room the block is a write that needs
     * a transaction.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object insertFile(final FileXmlDictionary[] fileXmlDictionaryArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                FileXMLDictionaryDao_Impl.this.__db.beginTransaction();
                try {
                    FileXMLDictionaryDao_Impl.this.__insertionAdapterOfFileXmlDictionary.insert(fileXmlDictionaryArr);
                    FileXMLDictionaryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FileXMLDictionaryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Removes every row. The count returned by executeUpdateDelete is discarded, so the caller
     * cannot tell an empty table from a full one.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it goes back to the adapter even when the delete or the commit
                // throws.
                SupportSQLiteStatement acquire = FileXMLDictionaryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    FileXMLDictionaryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        FileXMLDictionaryDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FileXMLDictionaryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FileXMLDictionaryDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns every row as a new list, which is empty when the table has no rows. false opens no
     * transaction for this single read, and the CancellationSignal lets the query be cancelled
     * along with the coroutine.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getAll(Continuation<? super List<FileXmlDictionary>> continuation) {
        // The query is acquired before execute and released inside the callable's finally, only
        // after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FileXmlDictionary", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FileXmlDictionary>>() {
            @Override // java.util.concurrent.Callable
            public List<FileXmlDictionary> call() {
                Cursor query = DBUtil.query(FileXMLDictionaryDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are found by name rather than position, so the mapping holds
                    // whatever order SELECT * returns; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateIssue");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "version");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "size");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "file");
                    // Sized from the row count so the list does not grow while rows are added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id and file are nullable and are checked with isNull before reading. The
                        // other four columns are read directly, and version and size are read as
                        // ints.
                        arrayList.add(new FileXmlDictionary(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads only the name column, so index 0 is always that column. No ORDER BY or DISTINCT is
     * used, so the list follows cursor order and repeats a name held by several rows.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getAllNames(Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM FileXmlDictionary", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() {
                Cursor query = DBUtil.query(FileXMLDictionaryDao_Impl.this.__db, acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up an entry by exact name match and maps only the first row. With no ORDER BY, two
     * rows that share a name give whichever row SQLite yields first. With no match, the
     * continuation receives null.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getFile(String name, Continuation<? super FileXmlDictionary> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FileXmlDictionary Where name = ?", 1);
        // The name is bound on the calling thread before execute, so the callable only runs the
        // already-bound query.
        acquire.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<FileXmlDictionary>() {
            @Override // java.util.concurrent.Callable
            public FileXmlDictionary call() {
                FileXmlDictionary fileXmlDictionary;
                Cursor query = DBUtil.query(FileXMLDictionaryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dateIssue");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "version");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "size");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "file");
                    if (query.moveToFirst()) {
                        fileXmlDictionary = new FileXmlDictionary(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6));
                    } else {
                        fileXmlDictionary = null;
                    }
                    return fileXmlDictionary;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Answers with a count, not a flag: 0 when the name is absent and 2 when two rows carry it, so
     * a presence check means a value above zero.
     */
    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object isFileInDatabase(String name, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM FileXmlDictionary Where name = ?", 1);
        acquire.bindString(1, name);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor query = DBUtil.query(FileXMLDictionaryDao_Impl.this.__db, acquire, false, null);
                try {
                    // count(*) always produces one row, so the 0 fallback applies only if the
                    // cursor comes back empty.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty list: no type converters are needed to map these columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
