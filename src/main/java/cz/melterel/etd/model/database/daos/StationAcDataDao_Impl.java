/*
 * Stores and reads StationAcData rows for the coroutine-based DAO interface through the Room
 * library. The constructor builds three reusable statements on one RoomDatabase: a replacing
 * insert over all six columns, a delete matched by id, and a delete matched by trIdent. Each write
 * wraps its statement in a begin, setTransactionSuccessful, end sequence and hands that callable
 * to CoroutinesRoom.execute. Each read acquires a pooled query and binds its argument before
 * execution. It then maps cursor rows back into StationAcData inside the callable and releases the
 * cursor and query in finally. The three flags are stored as 1/0 integers and are read back as
 * nonzero tests.
 */
package cz.melterel.etd.model.database.daos;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cz.melterel.etd.model.database.tables.StationAcData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

/**
 * Each public method passes a callable and the caller's continuation to CoroutinesRoom.execute and
 * returns whatever that call returns, so the result or Unit arrives through the continuation.
 */
public final class StationAcDataDao_Impl implements StationAcDataDao {
  /**
   * Shared by every adapter, statement and query in this class; all transactions below begin and
   * end on it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; the order in which bind fills placeholders must match the column list
   * in its createQuery.
   */
  private final EntityInsertionAdapter<StationAcData> __insertionAdapterOfStationAcData;

  private final EntityDeletionOrUpdateAdapter<StationAcData> __deletionAdapterOfStationAcData;

  /**
   * One compiled statement shared across calls; each use must acquire it and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTrIdent;

  /**
   * Only builds the adapter objects; no SQL runs until a method below uses them.
   */
  public StationAcDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationAcData = new EntityInsertionAdapter<StationAcData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row whose key clashes with a stored one overwrites it instead of
        // failing; the six placeholders are filled by bind in the same column order.
        return "INSERT OR REPLACE INTO `StationAcData` (`id`,`trIdent`,`stationIdentification`,`isArrived`,`isPassing`,`isDepart`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final StationAcData entity) {
        // A null id is bound as SQL NULL rather than a number, so the key value is left to the
        // table's own definition.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getTrIdent());
        statement.bindString(3, entity.getStationIdentification());
        // Each flag is stored as 1 for true and 0 for false; the readers below turn any nonzero
        // value back into true.
        final int _tmp = entity.isArrived() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1 = entity.isPassing() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2 = entity.isDepart() ? 1 : 0;
        statement.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfStationAcData = new EntityDeletionOrUpdateAdapter<StationAcData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row to delete; every other field of the passed entity is
        // ignored.
        return "DELETE FROM `StationAcData` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final StationAcData entity) {
        // With a null id the condition becomes id = NULL, which is never true in SQL, so no row is
        // deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByTrIdent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row carrying the given trIdent, not just one.
        final String _query = "DELETE FROM StationAcData WHERE trIdent = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because this DAO needs no type converters; every column maps to a String, Integer or
   * boolean directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The true flag marks the callable as transactional work; callers get Unit once the row is
   * written.
   */
  @Override
  public Object insert(final StationAcData stationAcData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfStationAcData.insert(stationAcData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the row whose id equals stationAcData.getId(); an id not in the table affects zero
   * rows without error.
   */
  @Override
  public Object delete(final StationAcData stationAcData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows it removed, but the count is discarded, so callers cannot
          // tell whether anything matched.
          __deletionAdapterOfStationAcData.handle(stationAcData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes all rows for one trIdent in a single transaction through the shared prepared
   * statement.
   */
  @Override
  public Object deleteByTrIdent(final String trIdent,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The argument is bound before the transaction opens because binding touches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrIdent.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, trIdent);
        // The outer try exists so the statement is released even when the transaction throws;
        // without it the shared statement would not be handed back for reuse.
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
          __preparedStmtOfDeleteByTrIdent.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the first row whose trIdent matches, or null when none does.
   */
  @Override
  public Object getByTrIdent(final String trIdent,
      final Continuation<? super StationAcData> $completion) {
    final String _sql = "SELECT * FROM StationAcData WHERE trIdent = ?";
    // Pooled query object sized for one bind argument; it is released in the callable's finally
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trIdent);
    // Lets CoroutinesRoom cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StationAcData>() {
      @Override
      @Nullable
      public StationAcData call() throws Exception {
        // The false argument reads the cursor directly instead of copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
          final int _cursorIndexOfStationIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "stationIdentification");
          final int _cursorIndexOfIsArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrived");
          final int _cursorIndexOfIsPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassing");
          final int _cursorIndexOfIsDepart = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepart");
          final StationAcData _result;
          // Only the first row is read. The SQL has no ORDER BY, so when several rows share the
          // trIdent, SQLite decides which one comes first.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            // id maps to a nullable Integer, so a NULL column stays null instead of being read as
            // a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTrIdent;
            _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
            final String _tmpStationIdentification;
            _tmpStationIdentification = _cursor.getString(_cursorIndexOfStationIdentification);
            final boolean _tmpIsArrived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArrived);
            // Example: a stored 1 gives true, 0 gives false, and any other nonzero value such as 2
            // also gives true.
            _tmpIsArrived = _tmp != 0;
            final boolean _tmpIsPassing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPassing);
            _tmpIsPassing = _tmp_1 != 0;
            final boolean _tmpIsDepart;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDepart);
            _tmpIsDepart = _tmp_2 != 0;
            _result = new StationAcData(_tmpId,_tmpTrIdent,_tmpStationIdentification,_tmpIsArrived,_tmpIsPassing,_tmpIsDepart);
          } else {
            // With no matching row the caller receives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, so the pooled query goes back for reuse only after nothing
          // reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same query as getByTrIdent but maps every matching row; an unknown trIdent yields an empty
   * list, never null.
   */
  @Override
  public Object getListByTrIdent(final String trIdent,
      final Continuation<? super List<StationAcData>> $completion) {
    final String _sql = "SELECT * FROM StationAcData WHERE trIdent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trIdent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StationAcData>>() {
      @Override
      @NonNull
      public List<StationAcData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
          final int _cursorIndexOfStationIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "stationIdentification");
          final int _cursorIndexOfIsArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrived");
          final int _cursorIndexOfIsPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassing");
          final int _cursorIndexOfIsDepart = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepart");
          // Pre-sized to the row count so adding items never regrows the list.
          final List<StationAcData> _result = new ArrayList<StationAcData>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits each row once; with zero
          // rows the body never runs.
          while (_cursor.moveToNext()) {
            final StationAcData _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTrIdent;
            _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
            final String _tmpStationIdentification;
            _tmpStationIdentification = _cursor.getString(_cursorIndexOfStationIdentification);
            final boolean _tmpIsArrived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArrived);
            _tmpIsArrived = _tmp != 0;
            final boolean _tmpIsPassing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPassing);
            _tmpIsPassing = _tmp_1 != 0;
            final boolean _tmpIsDepart;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDepart);
            _tmpIsDepart = _tmp_2 != 0;
            _item = new StationAcData(_tmpId,_tmpTrIdent,_tmpStationIdentification,_tmpIsArrived,_tmpIsPassing,_tmpIsDepart);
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

  /**
   * Returns every row of the table with the same per-row mapping as getListByTrIdent; an empty
   * table gives an empty list.
   */
  @Override
  public Object getAll(final Continuation<? super List<StationAcData>> $completion) {
    final String _sql = "SELECT * FROM StationAcData";
    // Zero bind arguments because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StationAcData>>() {
      @Override
      @NonNull
      public List<StationAcData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
          final int _cursorIndexOfStationIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "stationIdentification");
          final int _cursorIndexOfIsArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrived");
          final int _cursorIndexOfIsPassing = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassing");
          final int _cursorIndexOfIsDepart = CursorUtil.getColumnIndexOrThrow(_cursor, "isDepart");
          final List<StationAcData> _result = new ArrayList<StationAcData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StationAcData _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTrIdent;
            _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
            final String _tmpStationIdentification;
            _tmpStationIdentification = _cursor.getString(_cursorIndexOfStationIdentification);
            final boolean _tmpIsArrived;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsArrived);
            _tmpIsArrived = _tmp != 0;
            final boolean _tmpIsPassing;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPassing);
            _tmpIsPassing = _tmp_1 != 0;
            final boolean _tmpIsDepart;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDepart);
            _tmpIsDepart = _tmp_2 != 0;
            _item = new StationAcData(_tmpId,_tmpTrIdent,_tmpStationIdentification,_tmpIsArrived,_tmpIsPassing,_tmpIsDepart);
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
}
