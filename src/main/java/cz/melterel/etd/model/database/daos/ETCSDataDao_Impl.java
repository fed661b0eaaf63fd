/*
 * Reads and writes rows of the ETCSData table for callers using Kotlin coroutines, mapping each
 * row to an EtcsContentEntity with five columns. The constructor builds three entity adapters and
 * one shared statement once, and the methods reuse them on every call. Each method wraps its work
 * in a Callable and hands it to CoroutinesRoom.execute with the caller's Continuation. Writes pass
 * true so they run in a transaction context, and each opens, marks and ends its own transaction.
 * Reads take a pooled RoomSQLiteQuery, bind their arguments, copy cursor rows into entities by
 * column name, then close the cursor and release the query in a finally block.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import androidx.room.util.StringUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cz.melterel.etd.model.database.tables.EtcsContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.RoomDatabaseKt;

import androidx.room.CoroutinesRoom;

/**
 * The database and the statement holders are final and set only in the constructor, so every
 * method call shares the same compiled statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ETCSDataDao_Impl implements ETCSDataDao {
  // Every adapter, shared statement, query and transaction in this class runs against this one
  // database.
  private final RoomDatabase __db;

  // Inserts use conflict replacement, so a row whose key already exists is overwritten instead of
  // making the insert fail.
  private final EntityInsertionAdapter<EtcsContentEntity> __insertionAdapterOfEtcsContentEntity;

  // Deletion matches on idEtcsFile alone; the other four fields of the entity passed in play no
  // part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<EtcsContentEntity> __deletionAdapterOfEtcsContentEntity;

  // Updates look up the row by the entity's idEtcsFile and overwrite all five columns with the
  // entity's values.
  private final EntityDeletionOrUpdateAdapter<EtcsContentEntity> __updateAdapterOfEtcsContentEntity;

  // The table-wide delete has no arguments, so one compiled statement is held here and borrowed
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllETCSData;

  public ETCSDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEtcsContentEntity = new EntityInsertionAdapter<EtcsContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices: idEtcsFile is 1 and created is 5. If a new
        // row clashes with an existing key, SQLite removes the old row before inserting, which is
        // what lets insertAll and insertETCSData overwrite rows.
        return "INSERT OR REPLACE INTO `ETCSData` (`idEtcsFile`,`etcsTrackName`,`fileName`,`validFrom`,`created`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EtcsContentEntity entity) {
        // binds a long value: the parameter index first, then the value
        statement.bindLong(1, entity.getIdEtcsFile());
        // Indices 2 to 5 follow the column list above, so a reordered column list must reorder
        // these binds the same way.
        statement.bindString(2, entity.getEtcsTrackName());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getValidFrom());
        statement.bindString(5, entity.getCreated());
      }
    };
    this.__deletionAdapterOfEtcsContentEntity = new EntityDeletionOrUpdateAdapter<EtcsContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ETCSData` WHERE `idEtcsFile` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EtcsContentEntity entity) {
        statement.bindLong(1, entity.getIdEtcsFile());
      }
    };
    this.__updateAdapterOfEtcsContentEntity = new EntityDeletionOrUpdateAdapter<EtcsContentEntity>(__db) {
      @Override
      public String createQuery() {
        // The key appears in both SET and WHERE. An entity with idEtcsFile 7 rewrites only the row
        // whose key is 7. If no such row exists, nothing changes, because an UPDATE never inserts.
        return "UPDATE OR REPLACE `ETCSData` SET `idEtcsFile` = ?,`etcsTrackName` = ?,`fileName` = ?,`validFrom` = ?,`created` = ? WHERE `idEtcsFile` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EtcsContentEntity entity) {
        statement.bindLong(1, entity.getIdEtcsFile());
        statement.bindString(2, entity.getEtcsTrackName());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getValidFrom());
        statement.bindString(5, entity.getCreated());
        // Parameter 6 is the WHERE key and gets the same id as parameter 1, so this path can
        // rewrite a row's fields but never move it to a different key.
        statement.bindLong(6, entity.getIdEtcsFile());
      }
    };
    this.__preparedStmtOfDeleteAllETCSData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM ETCSData";
        return _query;
      }
    };
  }

  // No type converters are needed because every column is read as an int or a String.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllETCSData(final Continuation<? super Unit> $completion) {
    // Passing true runs the Callable in a transaction context. The Object return is the coroutine
    // convention: it is either the finished result or a suspension marker, and the Continuation is
    // resumed later.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is borrowed before the transaction starts and given back in the outer
        // finally. That way it returns to its shared slot even when beginTransaction or the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllETCSData.acquire();
        try {
          __db.beginTransaction();
          try {
            // runs the prepared DELETE statement
            _stmt.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns. If the delete
            // throws, endTransaction in the finally rolls it back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllETCSData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteETCSData(final EtcsContentEntity etcsContentEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle binds the entity's idEtcsFile into the DELETE and runs it. An id with no
          // matching row deletes nothing and raises no error.
          __deletionAdapterOfEtcsContentEntity.handle(etcsContentEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllETCSData(final Continuation<? super List<EtcsContentEntity>> $completion) {
    // With no ORDER BY, the order of the returned list is whatever order SQLite yields the rows
    // in.
    final String _sql = "SELECT * FROM ETCSData";
    // argument count first, then the SQL text
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute together with the work, so the read is tied
    // to the calling coroutine.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EtcsContentEntity>>() {
      @Override
      public List<EtcsContentEntity> call() {
        // The read runs on whatever thread CoroutinesRoom.execute chooses, not the caller's
        // thread, because the query is built outside the Callable but executed inside it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so SELECT * works even if
          // the table's column order differs. A missing column throws here instead of returning
          // wrong data.
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          // The list capacity is set from the row count. An empty table gives an empty list, never
          // null.
          final List<EtcsContentEntity> _result = new ArrayList<EtcsContentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EtcsContentEntity _item;
            final int _tmpIdEtcsFile;
            // The key is read with getInt although it is bound with bindLong on writes, so keys
            // above the int range would not come back intact.
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled query even
          // when reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getETCSDataByFileAndLine(final String fileName, final String etcsTrackName,
      final Continuation<? super EtcsContentEntity> $completion) {
    final String _sql = "SELECT * FROM ETCSData WHERE fileName = ? AND etcsTrackName = ?";
    // Two placeholders mean two arguments. fileName binds to index 1 and etcsTrackName to index 2,
    // matching their order in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileName);
    _argIndex = 2;
    _statement.bindString(_argIndex, etcsTrackName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EtcsContentEntity>() {
      @Override
      public EtcsContentEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final EtcsContentEntity _result;
          // Only the first matching row is used. When several rows share this fileName and track
          // name, the rest are ignored, and which one comes first is not fixed without an ORDER
          // BY.
          if(_cursor.moveToFirst()) {
            final int _tmpIdEtcsFile;
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
          } else {
            // A null result tells the caller that no row matched both values.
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
  public Object getETCSDataByFileName(final String fileName,
      final Continuation<? super EtcsContentEntity> $completion) {
    // Looks rows up by fileName alone. As below, only the first matching row is turned into an
    // entity.
    final String _sql = "SELECT * FROM ETCSData WHERE fileName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EtcsContentEntity>() {
      @Override
      public EtcsContentEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final EtcsContentEntity _result;
          // No match gives null; several matches give just the first row the cursor returns.
          if(_cursor.moveToFirst()) {
            final int _tmpIdEtcsFile;
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
          } else {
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
  public Object getETCSDataById(final int id, final Continuation<? super EtcsContentEntity> $completion) {
    final String _sql = "SELECT * FROM ETCSData WHERE idEtcsFile = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound with bindLong, the same way the key is bound on inserts and deletes, so
    // it matches the stored value.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EtcsContentEntity>() {
      @Override
      public EtcsContentEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final EtcsContentEntity _result;
          // Because idEtcsFile is the key every write uses to pick a row, at most one row can
          // match here.
          if(_cursor.moveToFirst()) {
            final int _tmpIdEtcsFile;
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
          } else {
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
  public Object getETCSDataByLineName(final String etcsTrackName,
      final Continuation<? super EtcsContentEntity> $completion) {
    // Looks rows up by track name alone. When several files share the name, only the first row
    // returned is kept.
    final String _sql = "SELECT * FROM ETCSData WHERE etcsTrackName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, etcsTrackName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EtcsContentEntity>() {
      @Override
      public EtcsContentEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final EtcsContentEntity _result;
          // An unknown track name gives null, not an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpIdEtcsFile;
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
          } else {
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
  public Object getETCSDataByLineNames(final List<String> etcsTrackNames,
      final Continuation<? super List<EtcsContentEntity>> $completion) {
    // The IN list is built for each call to fit the input size. For example, three names give "IN
    // (?,?,?)" with bind indices 1 to 3.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM ETCSData WHERE etcsTrackName IN (");
    final int _inputSize = etcsTrackNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the IN list, so the argument count equals the list size. The
    // pooled query is sized to exactly that number.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names bind in list order starting at index 1. A name given twice binds twice, but SQL IN
    // still returns each matching row only once.
    for (String _item : etcsTrackNames) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EtcsContentEntity>>() {
      @Override
      public List<EtcsContentEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdEtcsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "idEtcsFile");
          final int _cursorIndexOfEtcsTrackName = CursorUtil.getColumnIndexOrThrow(_cursor, "etcsTrackName");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          // Every row whose track name is in the list is returned, so one name can yield several
          // entities. Names with no match simply add nothing.
          final List<EtcsContentEntity> _result = new ArrayList<EtcsContentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EtcsContentEntity _item_1;
            final int _tmpIdEtcsFile;
            _tmpIdEtcsFile = _cursor.getInt(_cursorIndexOfIdEtcsFile);
            final String _tmpEtcsTrackName;
            _tmpEtcsTrackName = _cursor.getString(_cursorIndexOfEtcsTrackName);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpValidFrom;
            _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item_1 = new EtcsContentEntity(_tmpIdEtcsFile,_tmpEtcsTrackName,_tmpFileName,_tmpValidFrom,_tmpCreated);
            _result.add(_item_1);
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
  public Object insertAll(final List<EtcsContentEntity> etcsContentEntityList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The whole list is inserted inside one transaction. If any row throws, the transaction
          // is not marked successful and every row of the batch is rolled back.
          __insertionAdapterOfEtcsContentEntity.insert(etcsContentEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertETCSData(final EtcsContentEntity etcsContentEntity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // The returned Long is the rowid SQLite gives the inserted row. It is also produced when
          // an existing row was replaced because of the OR REPLACE conflict rule.
          final Long _result = __insertionAdapterOfEtcsContentEntity.insertAndReturnId(etcsContentEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateETCSData(final EtcsContentEntity etcsContentEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle binds all six parameters from the entity and runs the UPDATE, so the key inside
          // the entity decides which row changes.
          __updateAdapterOfEtcsContentEntity.handle(etcsContentEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
