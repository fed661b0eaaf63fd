/*
 * Implements FileDao with Room for the FileEntity table, turning each DAO call into SQL run
 * against one shared RoomDatabase. Writes go through a reusable insertion adapter, an update
 * adapter or shared DELETE statements, and each runs inside a transaction, so a failure rolls back
 * the whole call. Reads build a RoomSQLiteQuery, map cursor rows to FileEntity, FileEntityNoFile,
 * strings or counts, and then release the query. The trainIdent column is stored as text and
 * passes through one TrainIdentConvertor in both directions. Most methods suspend through
 * CoroutinesRoom, deleteByName blocks its caller, and the two Flow methods query again whenever
 * FileEntity changes.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cz.melterel.etd.model.database.convertors.TrainIdentConvertor;
import cz.melterel.etd.model.database.tables.FileEntity;
import cz.melterel.etd.model.network.response.TrainIdent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // Every statement and query here runs against this database, and it also owns the transactions.
  // The two flows listen to its change notifications for the FileEntity table.
  private final RoomDatabase __db;

  // Keeps one INSERT statement that is reused for every entity in a call, instead of preparing a
  // new one for each row.
  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  // The same converter instance writes the trainIdent text column on insert and update and parses
  // it back on every read.
  private final TrainIdentConvertor __trainIdentConvertor = new TrainIdentConvertor();

  // Matches rows by id and rewrites all seven columns of each one.
  private final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

  // Shared statements are pooled, so each acquire must be paired with a release in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public FileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used by bind: 1 id, 2 name, 3
        // trainIdent, 4 PAIdent, 5 dateTime, 6 pathToFileSystem, 7 file. With OR ABORT, a
        // constraint conflict makes the statement throw, and insertFile's transaction then rolls
        // back.
        return "INSERT OR ABORT INTO `FileEntity` (`id`,`name`,`trainIdent`,`PAIdent`,`dateTime`,`pathToFileSystem`,`file`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FileEntity entity) {
        // A null id binds SQL NULL instead of a number. The other nullable fields, the path and
        // the file blob, follow the same pattern at positions 6 and 7.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // name and PAIdent are bound with bindString and have no null branch, so these values must
        // be non-null when an entity is written.
        statement.bindString(2, entity.getName());
        // TrainIdent is stored as the converter's string form, and every read turns that string
        // back into an object with fromString.
        final String _tmp = __trainIdentConvertor.fromObject(entity.getTrainIdent());
        statement.bindString(3, _tmp);
        statement.bindString(4, entity.getPAIdent());
        statement.bindLong(5, entity.getDateTime());
        if (entity.getPathToFileSystem() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPathToFileSystem());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getFile());
        }
      }
    };
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 7 set every column, including id, and position 8 repeats the id for the
        // WHERE clause, so the row is found by the entity's own id. In SQL, NULL = NULL is not
        // true, so an entity whose id is null matches no row and updates nothing.
        return "UPDATE OR ABORT `FileEntity` SET `id` = ?,`name` = ?,`trainIdent` = ?,`PAIdent` = ?,`dateTime` = ?,`pathToFileSystem` = ?,`file` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FileEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getName());
        final String _tmp = __trainIdentConvertor.fromObject(entity.getTrainIdent());
        statement.bindString(3, _tmp);
        statement.bindString(4, entity.getPAIdent());
        statement.bindLong(5, entity.getDateTime());
        if (entity.getPathToFileSystem() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPathToFileSystem());
        }
        if (entity.getFile() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getFile());
        }
        // the id again, for the WHERE clause
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FileEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row with the bound name is removed, not only the first one. The name is bound at
        // position 1 in deleteByName.
        final String _query = "DELETE FROM FileEntity WHere name = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFile(final FileEntity[] file, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom to run the block on the database's transaction executor. The block
    // still opens and closes its own transaction.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Inserts the array row by row in one transaction. If any row aborts,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of this
        // call. An empty array inserts nothing and commits.
        __insertionAdapterOfFileEntity.insert(file);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object updateFile(final FileEntity[] file, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple runs the UPDATE once per entity and returns the number of rows affected,
        // which is ignored here. An entity whose id matches no row is passed over without error.
        __updateAdapterOfFileEntity.handleMultiple(file);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The statement is acquired before the transaction and released in the outer finally. That
      // way it goes back to the shared pool even when the delete or the commit throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public void deleteByName(final String name) {
    // Fails fast if it is called inside a suspending Room transaction, because this method blocks
    // its thread instead of suspending.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    // Binding happens on the acquired shared statement, and release at the end returns it for the
    // next call with a different name.
    _stmt.bindString(1, name);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<FileEntity>> $completion) {
    final String _sql = "SELECT * FROM FileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read outside a transaction. CoroutinesRoom cancels the signal and the
    // background work if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name, so this mapping does not depend on the column order of
        // SELECT *. A missing column makes getColumnIndexOrThrow throw.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
        final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
        final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
        // The cursor's row count sizes the list up front. An empty table gives an empty list,
        // never null.
        final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Integer _tmpId;
          // The id is checked for SQL NULL because FileEntity takes an Integer, and getInt alone
          // would turn NULL into 0.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final TrainIdent _tmpTrainIdent;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfTrainIdent);
          // The stored text is turned back into a TrainIdent with the same converter that wrote
          // it.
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
          final byte[] _tmpFile;
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _cursor.getBlob(_cursorIndexOfFile);
          }
          final FileEntity _item = new FileEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the query returned to Room's pool whether mapping succeeds or
        // throws. _statement must not be used after this point.
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Flow<List<FileEntity>> getAllFlow() {
    final String _sql = "SELECT * FROM FileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable when collection starts and again each time Room reports a write
    // to FileEntity, and each time it emits a fresh full list. For example, a later insertFile or
    // deleteAll causes a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FileEntity"}, new Callable<List<FileEntity>>() {
      // the query is reused on every emission, so it is released only with the callable
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FileEntity> call() throws Exception {
        // Each emission opens a new cursor over the same query object. The query is not wrapped in
        // a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
          final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final byte[] _tmpFile;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmpFile = null;
            } else {
              _tmpFile = _cursor.getBlob(_cursorIndexOfFile);
            }
            final FileEntity _item = new FileEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay alive for later emissions.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getFile(final String name, final Continuation<? super FileEntity> $completion)
  {
    // The name must match exactly, and it is bound as parameter 1 below.
    final String _sql = "SELECT * FROM FileEntity Where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTrainIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trainIdent");
        final int _cursorIndexOfPAIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "PAIdent");
        final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
        final int _cursorIndexOfPathToFileSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "pathToFileSystem");
        final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
        final FileEntity _result;
        // Only the first row is mapped. If several rows share the name, which one comes first is
        // not fixed because the query has no ORDER BY. When no row matches, the result is null.
        if (_cursor.moveToFirst()) {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
          final byte[] _tmpFile;
          if (_cursor.isNull(_cursorIndexOfFile)) {
            _tmpFile = null;
          } else {
            _tmpFile = _cursor.getBlob(_cursorIndexOfFile);
          }
          _result = new FileEntity(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPathToFileSystem,_tmpFile);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Object isFileInDatabase(final String name, final Continuation<? super Integer> $completion)
  {
    // Returns how many rows have that name, not a boolean: two rows named "a" give 2, and none
    // gives 0. count(*) always yields exactly one row, so the else branch below only guards
    // against an empty cursor.
    final String _sql = "SELECT count(*) FROM FileEntity Where name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final Integer _result;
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
    }, $completion);
  }

  @Override
  public Object getAllNames(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT name FROM FileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // Index 0 is the only selected column. Duplicate names are kept, with one entry per row
          // and no defined order.
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Object getAllPAIdent(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT PAIdent FROM FileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<String> _result = new ArrayList<String>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _item;
          // One PAIdent per row, read from the only selected column. Duplicates are kept and the
          // order is not defined.
          _item = _cursor.getString(0);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Object getAllWithoutFile(final Continuation<? super List<FileEntityNoFile>> $completion)
  {
    // Selects every column except the file blob, so listing rows does not load the stored file
    // bytes.
    final String _sql = "\n"
            + "        SELECT id, name, trainIdent, PAIdent, dateTime, pathToFileSystem\n"
            + "        FROM FileEntity\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These fixed indices follow the column order in the SELECT above. Reordering or adding
        // columns there requires changing them too.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfTrainIdent = 2;
        final int _cursorIndexOfPAIdent = 3;
        final int _cursorIndexOfDateTime = 4;
        final int _cursorIndexOfPathToFileSystem = 5;
        final List<FileEntityNoFile> _result = new ArrayList<FileEntityNoFile>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
          final String _tmpPath;
          if (_cursor.isNull(_cursorIndexOfPathToFileSystem)) {
            _tmpPath = null;
          } else {
            _tmpPath = _cursor.getString(_cursorIndexOfPathToFileSystem);
          }
          // Built from six values: id and path may be null, and the rest are read as they are.
          final FileEntityNoFile _item = new FileEntityNoFile(_tmpId,_tmpName,_tmpTrainIdent,_tmpPAIdent,_tmpDateTime,_tmpPath);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> getRecordCountFlow() {
    // COUNT(id) counts only rows whose id is not null, unlike the count(*) used in
    // isFileInDatabase.
    final String _sql = "SELECT COUNT(id) FROM FileEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the current count on collection and again after each change to FileEntity, reusing one
    // query object for the whole life of the flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FileEntity"}, new Callable<Integer>() {
      // the query is reused on every emission, so it is released only with the callable
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
    });
  }

  // Returns an empty list because the only converter used here is created directly in a field of
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
