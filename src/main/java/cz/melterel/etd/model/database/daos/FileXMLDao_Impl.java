/*
 * Implements FileXMLDao on a Room database. It stores FileXMLEntity rows and their FileChunkEntity
 * byte chunks, and it reads, updates and deletes FileXMLEntity rows by name, id or PAIdent. Each
 * operation is wrapped in a Callable and handed to CoroutinesRoom, which runs it against the
 * shared RoomDatabase and resumes the given Continuation with the result. Every write runs in a
 * transaction, either through explicit begin, setTransactionSuccessful and end calls or through
 * withTransaction, so an exception rolls the write back. Prebuilt adapters bind entity fields to
 * numbered SQL parameters, and entity reads map cursor columns back by name, with
 * TrainIdentConvertor translating trainIdent in both directions. Two methods return Flows that
 * re-run their query whenever the FileXMLEntity table changes.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabaseKt;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.convertors.TrainIdentConvertor;
import cz.melterel.etd.model.database.tables.FileChunkEntity;
import cz.melterel.etd.model.database.tables.FileXMLEntity;
import cz.melterel.etd.model.network.response.TrainIdent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

/**
 * Every method returns Object because it takes an explicit Continuation. The value is either the
 * finished result or a suspension marker handled by the coroutine machinery.
 */
public final class FileXMLDao_Impl implements FileXMLDao {
    /**
     * Database used for every statement, query and transaction in this class. It also supplies the
     * table-change tracking that the Flow methods rely on.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the FileXMLEntity INSERT once and reuses it. Its bind method maps each entity field
     * to parameters 1 to 10, in the column order of the query text.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFileXMLEntity;

    /**
     * Insert adapter for chunk rows. It binds the row id, the owning file id and the raw bytes.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFileChunkEntity;

    /**
     * Single converter instance shared by the insert and update binders and by all three entity
     * readers. Its fromObject and fromString must round-trip, or a stored row will read back as a
     * different TrainIdent.
     */
    private final TrainIdentConvertor __trainIdentConvertor = new TrainIdentConvertor();

    /**
     * Update adapter whose eleventh parameter is the WHERE key. The entity's own id picks the row
     * to overwrite.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFileXMLEntity;

    /**
     * Each SharedSQLiteStatement compiles its DELETE once. A caller must acquire it and release it
     * afterwards, so that a later call can reuse the compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByFileId;

    public FileXMLDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFileXMLEntity = new EntityInsertionAdapter<FileXMLEntity>(__db) {
            @Override
            public String createQuery() {
                // ABORT makes a constraint violation fail only this statement with an exception.
                // The surrounding transaction in insertFile then ends without being marked
                // successful, so nothing is written.
                return "INSERT OR ABORT INTO `FileXMLEntity` (`id`,`name`,`trainIdent`,`PAIdent`,`dateTime`,`pathToFileSystem`,`file`,`wasEnhanced`,`versionTime`,`versionTimeOriginal`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileXMLEntity value) {
                // The id is a boxed Long. Unboxing null for bindLong would throw
                // NullPointerException, so null is bound as SQL NULL instead.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                // Name, the converted trainIdent and PAIdent are bound with bindString and no null
                // check. These values must therefore be non-null when the entity is inserted.
                statement.bindString(2, value.getName());
                // The TrainIdent object is flattened to text for storage. The readers below
                // rebuild it with fromString.
                statement.bindString(3, __trainIdentConvertor.fromObject(value.getTrainIdent()));
                statement.bindString(4, value.getPAIdent());
                statement.bindLong(5, value.getDateTime());
                // pathToFileSystem and file are the nullable text columns. They are the only
                // strings here that may be absent, so only they get a null branch.
                if (value.getPathToFileSystem() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPathToFileSystem());
                }
                if (value.getFile() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFile());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // treat any non-zero value as true.
                _tmp = value.getWasEnhanced() ? 1 : 0;
                statement.bindLong(8, _tmp);
                statement.bindLong(9, value.getVersionTime());
                statement.bindLong(10, value.getVersionTimeOriginal());
            }
        };
        this.__insertionAdapterOfFileChunkEntity = new EntityInsertionAdapter<cz.melterel.etd.model.database.tables.FileChunkEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for the id. For example, a chunk with id 0
                // inserts NULL into the id column, while one with id 7 inserts 7.
                return "INSERT OR ABORT INTO `FileChunkEntity` (`id`,`fileEntityId`,`chunkData`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FileChunkEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getFileEntityId());
                // The chunk's byte array is stored as a BLOB exactly as given, with no conversion.
                statement.bindBlob(3, value.getChunkData());
            }
        };
        this.__updateAdapterOfFileXMLEntity = new EntityDeletionOrUpdateAdapter<FileXMLEntity>(__db) {
            @Override
            public String createQuery() {
                // The SET list includes id, and the WHERE clause also matches on id. Both take
                // value.getId(), so the key never changes through this statement; only the other
                // nine columns are overwritten.
                return "UPDATE OR ABORT `FileXMLEntity` SET `id` = ?,`name` = ?,`trainIdent` = ?,`PAIdent` = ?,`dateTime` = ?,`pathToFileSystem` = ?,`file` = ?,`wasEnhanced` = ?,`versionTime` = ?,`versionTimeOriginal` = ? WHERE `id` = ?";
            }

            // Parameters 1 to 10 mirror the insert binder. Any change to the column list must be
            // made in both binders and in the SQL texts.
            @Override
            public void bind(SupportSQLiteStatement statement, FileXMLEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getName());
                statement.bindString(3, __trainIdentConvertor.fromObject(value.getTrainIdent()));
                statement.bindString(4, value.getPAIdent());
                statement.bindLong(5, value.getDateTime());
                if (value.getPathToFileSystem() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPathToFileSystem());
                }
                if (value.getFile() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFile());
                }
                final int _tmp;
                _tmp = value.getWasEnhanced() ? 1 : 0;
                statement.bindLong(8, _tmp);
                statement.bindLong(9, value.getVersionTime());
                statement.bindLong(10, value.getVersionTimeOriginal());
                // A null id binds NULL into WHERE id = ?. In SQL, NULL never compares equal, so an
                // entity without an id updates no row and raises no error.
                if (value.getId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every FileXMLEntity row. FileChunkEntity rows are not touched by this
                // statement.
                final String _query = "DELETE FROM FileXMLEntity";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row whose name equals the bound value, so duplicates under one
                // name all go. If no row matches, the delete does nothing.
                final String _query = "DELETE FROM FileXMLEntity Where name = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByFileId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most the rows with this id. A missing id deletes nothing and is not
                // reported.
                final String _query = "DELETE FROM FileXMLEntity Where id = ?";
                return _query;
            }
        };
    }

    /**
     * Reports no converters that must be supplied from outside. TrainIdentConvertor is created
     * directly in this class instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertFile(final FileXMLEntity file, final Continuation<? super Long> continuation) {
        // The second argument true asks CoroutinesRoom to run the callable as a transactional
        // write. The caller suspends until the callable returns or throws.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped. endTransaction in the
                // finally block then rolls back, and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    // Returns the row id of the inserted row. For example, inserting into a table
                    // whose largest id is 41 would normally yield 42 when the id is left NULL.
                    final Long _result = __insertionAdapterOfFileXMLEntity.insertAndReturnId(file);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFileChunks(final FileChunkEntity[] chunks, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Inserts the chunks one by one in array order, reusing one compiled
                    // statement. An empty array inserts nothing and still commits.
                    __insertionAdapterOfFileChunkEntity.insert(chunks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Bridges the lambda in insertFileWithChunks to the interface's default body, passing this DAO
     * so that the body's own DAO calls reach this implementation.
     */
    private Object insertFileWithChunksImpl(final FileXMLEntity file, final List<byte[]> chunks,
            final Continuation<? super Unit> continuation) {
        return FileXMLDao.DefaultImpls.insertFileWithChunks(FileXMLDao_Impl.this, file, chunks, continuation);
    }

    /** The interface's default body with the given DAO as receiver (CallbackAdapter kind 0). */
    public static Object delegateInsertFileWithChunks(final FileXMLDao_Impl dao, final FileXMLEntity file,
            final List<byte[]> chunks, final Continuation<? super Unit> continuation) {
        return FileXMLDao.DefaultImpls.insertFileWithChunks(dao, file, chunks, continuation);
    }

    @Override
    public Object insertFileWithChunks(final FileXMLEntity file, final List<byte[]> chunks,
            final Continuation<? super Unit> continuation) {
        // withTransaction runs the default body inside a single transaction. Every database call
        // the body makes through this DAO therefore commits together or rolls back together, and
        // the Continuation is resumed once it finishes.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> insertFileWithChunksImpl(file, chunks, __cont), continuation);
    }

    @Override
    public Object updateFile(final FileXMLEntity fileXMLEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE. The count of changed rows it
                    // returns is dropped, so callers cannot tell whether any row matched.
                    __updateAdapterOfFileXMLEntity.handle(fileXMLEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction starts. The outer finally
                // returns it even when the delete or endTransaction throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // DELETE takes no parameters here, so nothing is bound before execution.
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
        }, continuation);
    }

    @Override
    public Object deleteByName(final String fileName, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
                int _argIndex = 1;
                // Binds the name to the single placeholder. The statement is shared, so this
                // binding must happen after acquire and before the statement is released.
                _stmt.bindString(_argIndex, fileName);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByName.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByFileId(final long fileId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFileId.acquire();
                int _argIndex = 1;
                // Binds the primitive id, so no null case exists here.
                _stmt.bindLong(_argIndex, fileId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByFileId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<FileXMLEntity>> continuation) {
        // The query object is taken from Room's pool. It is returned with release in the finally
        // block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileXMLEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks this as a read outside a transaction. The CancellationSignal is tied to the
        // coroutine so that cancelling the caller can stop the work.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FileXMLEntity>>() {
            @Override
            public List<FileXMLEntity> call() throws Exception {
                // Runs the SELECT on the calling worker thread. The cursor is closed in the
                // finally block on every path.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the order
                    // of columns returned by SELECT * does not matter. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
                    final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfWasEnhanced = CursorUtil.getColumnIndexOrThrow(_cursor, "wasEnhanced");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfVersionTimeOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimeOriginal");
                    // The list is presized to the cursor's row count. An empty table returns an
                    // empty list, never null.
                    final List<FileXMLEntity> _result = new ArrayList<FileXMLEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileXMLEntity _item;
                        final Long _tmpId;
                        // id is checked for NULL so that the boxed field can carry the absence.
                        // The non-null text and number columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final TrainIdent _tmpTrainIdent;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTrainIdent);
                        // Rebuilds the TrainIdent from its stored text using the same converter
                        // the binders used to write it.
                        _tmpTrainIdent = __trainIdentConvertor.fromString(_tmp);
                        final String _tmpPAIdent;
                        _tmpPAIdent = _cursor.getString(_cursorIndexOfPAIdent);
                        final long _tmpDateTime;
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        final String _tmpPathToFileSystem;
                        if (_cursor.isNull(_cursorIndexOfPathToFileSystem)) {
                            _tmpPathToFileSystem = null;
                        } else {
                            _tmpPathToFileSystem = _cursor.getString(_cursorIndexOfPathToFileSystem);
                        }
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final boolean _tmpWasEnhanced;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWasEnhanced);
                        // Any non-zero integer reads as true. For example, 1 or 2 gives true and 0
                        // gives false.
                        _tmpWasEnhanced = _tmp_1 != 0;
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final long _tmpVersionTimeOriginal;
                        _tmpVersionTimeOriginal = _cursor.getLong(_cursorIndexOfVersionTimeOriginal);
                        // The constructor arguments follow the same field order as the insert
                        // columns.
                        _item = new FileXMLEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile,_tmpWasEnhanced,_tmpVersionTime,_tmpVersionTimeOriginal);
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

    @Override
    public Object getFile(final String fileName, final Continuation<? super FileXMLEntity> continuation) {
        // The name is bound to the query before the callable is created. The query object is then
        // owned by the callable, which releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileXMLEntity Where name = ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, fileName);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileXMLEntity>() {
            @Override
            public FileXMLEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
                    final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfWasEnhanced = CursorUtil.getColumnIndexOrThrow(_cursor, "wasEnhanced");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfVersionTimeOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimeOriginal");
                    final FileXMLEntity _result;
                    // Only the first row is read. If several rows share the name, the one SQLite
                    // returns first wins; if no row matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final TrainIdent _tmpTrainIdent;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTrainIdent);
                        _tmpTrainIdent = __trainIdentConvertor.fromString(_tmp);
                        final String _tmpPAIdent;
                        _tmpPAIdent = _cursor.getString(_cursorIndexOfPAIdent);
                        final long _tmpDateTime;
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        final String _tmpPathToFileSystem;
                        if (_cursor.isNull(_cursorIndexOfPathToFileSystem)) {
                            _tmpPathToFileSystem = null;
                        } else {
                            _tmpPathToFileSystem = _cursor.getString(_cursorIndexOfPathToFileSystem);
                        }
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final boolean _tmpWasEnhanced;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWasEnhanced);
                        _tmpWasEnhanced = _tmp_1 != 0;
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final long _tmpVersionTimeOriginal;
                        _tmpVersionTimeOriginal = _cursor.getLong(_cursorIndexOfVersionTimeOriginal);
                        _result = new FileXMLEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile,_tmpWasEnhanced,_tmpVersionTime,_tmpVersionTimeOriginal);
                    } else {
                        _result = null;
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
    public Object getFileByPaIdent(final String paIdent, final Continuation<? super FileXMLEntity> continuation) {
        // Looks a row up by PAIdent instead of name. Duplicates and missing rows are handled the
        // same way as in getFile.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileXMLEntity Where PAIdent = ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, paIdent);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FileXMLEntity>() {
            @Override
            public FileXMLEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
                    final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfWasEnhanced = CursorUtil.getColumnIndexOrThrow(_cursor, "wasEnhanced");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfVersionTimeOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimeOriginal");
                    final FileXMLEntity _result;
                    // A match yields one fully mapped entity. Without a match the method resumes
                    // the caller with null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final TrainIdent _tmpTrainIdent;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTrainIdent);
                        _tmpTrainIdent = __trainIdentConvertor.fromString(_tmp);
                        final String _tmpPAIdent;
                        _tmpPAIdent = _cursor.getString(_cursorIndexOfPAIdent);
                        final long _tmpDateTime;
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        final String _tmpPathToFileSystem;
                        if (_cursor.isNull(_cursorIndexOfPathToFileSystem)) {
                            _tmpPathToFileSystem = null;
                        } else {
                            _tmpPathToFileSystem = _cursor.getString(_cursorIndexOfPathToFileSystem);
                        }
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final boolean _tmpWasEnhanced;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWasEnhanced);
                        _tmpWasEnhanced = _tmp_1 != 0;
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final long _tmpVersionTimeOriginal;
                        _tmpVersionTimeOriginal = _cursor.getLong(_cursorIndexOfVersionTimeOriginal);
                        _result = new FileXMLEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile,_tmpWasEnhanced,_tmpVersionTime,_tmpVersionTimeOriginal);
                    } else {
                        _result = null;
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
    public Object isFileInDatabase(final String fileName, final Continuation<? super Integer> continuation) {
        // count(*) returns how many rows carry the name, not a boolean. For example, two rows
        // named alike give 2, so callers should test for a value greater than 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM FileXMLEntity Where name = ?", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, fileName);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate query always yields one row. The 0 branch only covers a cursor
                    // that unexpectedly has no rows.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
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
    public Object getAllNames(final Continuation<? super List<String>> continuation) {
        // Only the name column is selected, so it is read at index 0 with no name lookup. The
        // result is in the order SQLite returns the rows and may contain duplicates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM FileXMLEntity", 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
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

    @Override
    public Flow getAllFlow() {
        // This query object is reused each time the Flow re-runs. For that reason it is not
        // released inside call, only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FileXMLEntity", 0);
        // createFlow watches the FileXMLEntity table and runs the callable again after each change
        // to it. Each change emits a complete fresh list rather than a diff.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"FileXMLEntity"}, new Callable<List<FileXMLEntity>>() {
            @Override
            public List<FileXMLEntity> call() throws Exception {
                // Re-executes the same bound query on each emission. The mapping that follows
                // repeats the one used in getAll.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
                    final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfWasEnhanced = CursorUtil.getColumnIndexOrThrow(_cursor, "wasEnhanced");
                    final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTime");
                    final int _cursorIndexOfVersionTimeOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "versionTimeOriginal");
                    final List<FileXMLEntity> _result = new ArrayList<FileXMLEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FileXMLEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final TrainIdent _tmpTrainIdent;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTrainIdent);
                        _tmpTrainIdent = __trainIdentConvertor.fromString(_tmp);
                        final String _tmpPAIdent;
                        _tmpPAIdent = _cursor.getString(_cursorIndexOfPAIdent);
                        final long _tmpDateTime;
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        final String _tmpPathToFileSystem;
                        if (_cursor.isNull(_cursorIndexOfPathToFileSystem)) {
                            _tmpPathToFileSystem = null;
                        } else {
                            _tmpPathToFileSystem = _cursor.getString(_cursorIndexOfPathToFileSystem);
                        }
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final boolean _tmpWasEnhanced;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfWasEnhanced);
                        _tmpWasEnhanced = _tmp_1 != 0;
                        final long _tmpVersionTime;
                        _tmpVersionTime = _cursor.getLong(_cursorIndexOfVersionTime);
                        final long _tmpVersionTimeOriginal;
                        _tmpVersionTimeOriginal = _cursor.getLong(_cursorIndexOfVersionTimeOriginal);
                        _item = new FileXMLEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile,_tmpWasEnhanced,_tmpVersionTime,_tmpVersionTimeOriginal);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement must stay live for later
                    // emissions of the Flow.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is returned only when the callable object is finalized by the
                // garbage collector.
                _statement.release();
            }
        });
    }

    @Override
    public Flow getRecordCountFlow() {
        // COUNT(id) skips rows whose id is NULL, unlike the count(*) used in isFileInDatabase. The
        // Flow emits a new count after every change to FileXMLEntity.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM FileXMLEntity", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"FileXMLEntity"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // The single aggregate row is read by position. A missing row falls back to 0.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled count query once the callable is finalized.
                _statement.release();
            }
        });
    }
}
