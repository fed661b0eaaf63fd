package cz.melterel.etd.model.database.daos;

import D2.i_2;

import Ia.H_2;

import Ib.l_2;

import Ma.d_2;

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

import app.ui.common2.A_2;

import Id.a_2;

/**
 * Room DAO for FileXmlDictionary rows. Every write runs in its own transaction, and reads look
 * columns up by name.
 */
public final class FileXMLDictionaryDao_Impl implements FileXMLDictionaryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<FileXmlDictionary> __insertionAdapterOfFileXmlDictionary;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FileXMLDictionaryDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Placeholder positions 1 to 6 follow the column list in the INSERT below. Reordering one
        // side without the other puts values into the wrong columns.
        this.__insertionAdapterOfFileXmlDictionary = new EntityInsertionAdapter<FileXmlDictionary>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(i_2 statement, FileXmlDictionary entity) {
                // A null id takes its own branch so the boxed Integer is never unboxed, which
                // would throw NullPointerException.
                if (entity.getId() == null) {
                    statement.D(1);
                } else {
                    statement.N(entity.getId().intValue(), 1);
                }
                // In t the position is the first argument, while in N it is the second.
                statement.t(2, entity.getName());
                statement.N(entity.getDateIssue(), 3);
                statement.N(entity.getVersion(), 4);
                statement.N(entity.getSize(), 5);
                // The file bytes may be null, and getAll and getFile read them back as null
                // through isNull.
                if (entity.getFile() == null) {
                    statement.D(6);
                } else {
                    statement.t0(entity.getFile(), 6);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a row that breaks a table constraint makes the statement throw.
                // setTransactionSuccessful is then skipped, so the whole array is rolled back.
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

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object insertFile(final FileXmlDictionary[] fileXmlDictionaryArr, d_2<? super H_2> continuation) {
        return A_2.Z(this.__db, new Callable<H_2>() {
            @Override // java.util.concurrent.Callable
            public H_2 call() {
                FileXMLDictionaryDao_Impl.this.__db.beginTransaction();
                try {
                    // A failure on any element leaves the transaction unmarked, so endTransaction
                    // rolls back every row of the array, not only the failing one.
                    FileXMLDictionaryDao_Impl.this.__insertionAdapterOfFileXmlDictionary.insert(fileXmlDictionaryArr);
                    FileXMLDictionaryDao_Impl.this.__db.setTransactionSuccessful();
                    return H_2.a;
                } finally {
                    FileXMLDictionaryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object deleteAll(d_2<? super H_2> continuation) {
        return A_2.Z(this.__db, new Callable<H_2>() {
            @Override // java.util.concurrent.Callable
            public H_2 call() {
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it is given back even when the delete or the transaction
                // throws.
                i_2 acquire = FileXMLDictionaryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    FileXMLDictionaryDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.z();
                        FileXMLDictionaryDao_Impl.this.__db.setTransactionSuccessful();
                        return H_2.a;
                    } finally {
                        FileXMLDictionaryDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FileXMLDictionaryDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getAll(d_2<? super List<FileXmlDictionary>> continuation) {
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(0, "SELECT * FROM FileXmlDictionary");
        return A_2.a0(this.__db, false, new CancellationSignal(), new Callable<List<FileXmlDictionary>>() {
            @Override // java.util.concurrent.Callable
            public List<FileXmlDictionary> call() {
                Cursor query = a_2.R(FileXMLDictionaryDao_Impl.this.__db, acquire, false);
                try {
                    // Indices are looked up by name because SELECT * returns columns in table
                    // order, which this code does not fix.
                    int columnIndexOrThrow = l_2.G(query, "id");
                    int columnIndexOrThrow2 = l_2.G(query, "name");
                    int columnIndexOrThrow3 = l_2.G(query, "dateIssue");
                    int columnIndexOrThrow4 = l_2.G(query, "version");
                    int columnIndexOrThrow5 = l_2.G(query, "size");
                    int columnIndexOrThrow6 = l_2.G(query, "file");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new FileXmlDictionary(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every path, including a throw from a constructor
                    // call inside the loop.
                    query.close();
                    acquire.g();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getAllNames(d_2<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(0, "SELECT name FROM FileXmlDictionary");
        return A_2.a0(this.__db, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() {
                Cursor query = a_2.R(FileXMLDictionaryDao_Impl.this.__db, acquire, false);
                try {
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Index 0 is the name column, as it is the only one selected.
                        arrayList.add(query.getString(0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.g();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object getFile(String name, d_2<? super FileXmlDictionary> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(1, "SELECT * FROM FileXmlDictionary Where name = ?");
        acquire.t(1, name);
        return A_2.a0(this.__db, false, new CancellationSignal(), new Callable<FileXmlDictionary>() {
            @Override // java.util.concurrent.Callable
            public FileXmlDictionary call() {
                FileXmlDictionary fileXmlDictionary;
                Cursor query = a_2.R(FileXMLDictionaryDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = l_2.G(query, "id");
                    int columnIndexOrThrow2 = l_2.G(query, "name");
                    int columnIndexOrThrow3 = l_2.G(query, "dateIssue");
                    int columnIndexOrThrow4 = l_2.G(query, "version");
                    int columnIndexOrThrow5 = l_2.G(query, "size");
                    int columnIndexOrThrow6 = l_2.G(query, "file");
                    // Only the first matching row is used. Further rows with the same name are
                    // ignored, and no match yields null.
                    if (query.moveToFirst()) {
                        fileXmlDictionary = new FileXmlDictionary(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getBlob(columnIndexOrThrow6));
                    } else {
                        fileXmlDictionary = null;
                    }
                    return fileXmlDictionary;
                } finally {
                    query.close();
                    acquire.g();
                }
            }
        }, continuation);
    }

    @Override // cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
    public Object isFileInDatabase(String name, d_2<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(1, "SELECT count(*) FROM FileXmlDictionary Where name = ?");
        acquire.t(1, name);
        return A_2.a0(this.__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                Cursor query = a_2.R(FileXMLDictionaryDao_Impl.this.__db, acquire, false);
                try {
                    // count(*) always returns one row, so the 0 fallback only covers an empty
                    // cursor. The result is a count, not a flag, and callers compare it with zero.
                    return Integer.valueOf(query.moveToFirst() ? query.getInt(0) : 0);
                } finally {
                    query.close();
                    acquire.g();
                }
            }
        }, continuation);
    }

    /**
     * This DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
