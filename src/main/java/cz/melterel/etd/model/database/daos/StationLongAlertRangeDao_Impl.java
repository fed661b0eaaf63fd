/*
 * Implements the StationLongAlertRange operations with the Room library over one RoomDatabase. The
 * constructor prepares an aborting insert for all four columns and two reusable delete statements,
 * one filtered by stationName and one that clears the table. Each write runs inside an explicit
 * transaction passed to CoroutinesRoom.execute, so a write that throws is rolled back. The single
 * read maps every row back into StationLongAlertRange objects and closes its cursor and pooled
 * query when done.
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
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cz.melterel.etd.model.database.tables.StationLongAlertRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

public final class StationLongAlertRangeDao_Impl implements StationLongAlertRangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StationLongAlertRange> __insertionAdapterOfStationLongAlertRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StationLongAlertRangeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationLongAlertRange = new EntityInsertionAdapter<StationLongAlertRange>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a row that breaks a uniqueness or other constraint fail with an exception
        // instead of overwriting the stored row.
        return "INSERT OR ABORT INTO `StationLongAlertRange` (`stationName`,`stationNumber`,`distance`,`idException`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final StationLongAlertRange entity) {
        statement.bindString(1, entity.getStationName());
        statement.bindString(2, entity.getStationNumber());
        // distance and idException are ints widened through bindLong; getAll reads them back with
        // getInt.
        statement.bindLong(3, entity.getDistance());
        statement.bindLong(4, entity.getIdException());
      }
    };
    this.__preparedStmtOfDeleteStation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row with that stationName; a name with no rows changes nothing.
        final String _query = "DELETE FROM StationLongAlertRange WHERE stationName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM StationLongAlertRange";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The whole array is inserted in one transaction. Example: with three entries where the third
   * conflicts, the exception skips setTransactionSuccessful, endTransaction rolls back, and none
   * of the three is kept.
   */
  @Override
  public Object insertStation(final StationLongAlertRange[] stationArray,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds each array element in turn to the same compiled insert and executes
          // it.
          __insertionAdapterOfStationLongAlertRange.insert(stationArray);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteStation(final String stationName,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it is handed back for reuse even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStation.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, stationName);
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
          __preparedStmtOfDeleteStation.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears the table in one transaction; nothing is bound because the statement has no
   * placeholder.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<StationLongAlertRange>> continuation) {
    final String _sql = "SELECT * FROM StationLongAlertRange";
    // Pooled query with zero arguments, released together with the cursor in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Allows the read to stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StationLongAlertRange>>() {
      @Override
      @NonNull
      public List<StationLongAlertRange> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name before the loop and throw if absent.
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfStationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNumber");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIdException = CursorUtil.getColumnIndexOrThrow(_cursor, "idException");
          final List<StationLongAlertRange> _result = new ArrayList<StationLongAlertRange>(_cursor.getCount());
          // Each row becomes one object in cursor order; an empty table returns an empty list.
          while (_cursor.moveToNext()) {
            final StationLongAlertRange _item;
            final String _tmpStationName;
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            final String _tmpStationNumber;
            _tmpStationNumber = _cursor.getString(_cursorIndexOfStationNumber);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpIdException;
            _tmpIdException = _cursor.getInt(_cursorIndexOfIdException);
            _item = new StationLongAlertRange(_tmpStationName,_tmpStationNumber,_tmpDistance,_tmpIdException);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is handed back, so the query is not
          // reused while still being read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
