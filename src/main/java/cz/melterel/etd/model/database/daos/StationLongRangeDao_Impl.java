/*
 * Implements the StationLongRange operations with the Room library over one RoomDatabase,
 * mirroring the alert-range DAO column for column. The constructor builds an aborting insert and
 * two shared delete statements, one keyed on stationName and one without a filter. Each write runs
 * as an explicit transaction handed to CoroutinesRoom.execute, so an exception undoes that call's
 * changes. getAll turns every row into a StationLongRange and frees its cursor and pooled query
 * afterwards.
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

import cz.melterel.etd.model.database.tables.StationLongRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

public final class StationLongRangeDao_Impl implements StationLongRangeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StationLongRange> __insertionAdapterOfStationLongRange;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StationLongRangeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationLongRange = new EntityInsertionAdapter<StationLongRange>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT raises an error on a constraint conflict instead of replacing the existing row,
        // so a duplicate insert fails rather than updating.
        return "INSERT OR ABORT INTO `StationLongRange` (`stationName`,`stationNumber`,`distance`,`idException`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @Nullable final StationLongRange entity) {
        statement.bindString(1, entity.getStationName());
        statement.bindString(2, entity.getStationNumber());
        statement.bindLong(3, entity.getDistance());
        // Both int fields go through bindLong and come back via getInt in getAll.
        statement.bindLong(4, entity.getIdException());
      }
    };
    this.__preparedStmtOfDeleteStation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches all rows with the given stationName, so duplicates under one name are removed
        // together.
        final String _query = "DELETE FROM StationLongRange WHERE stationName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE clause this deletes every row.
        final String _query = "DELETE FROM StationLongRange";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All entries go in under one transaction: if any insert aborts, the rows already written by
   * this call are rolled back, and an empty array commits nothing.
   */
  @Override
  public Object insertStation(final StationLongRange[] stationArray,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement for every element of the array.
          __insertionAdapterOfStationLongRange.insert(stationArray);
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
        // Binding happens before the transaction starts; the outer finally returns the shared
        // statement for reuse whether or not the delete succeeds.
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
   * Empties the table in one transaction; there is no argument to bind.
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
  public Object getAll(final Continuation<? super List<StationLongRange>> continuation) {
    final String _sql = "SELECT * FROM StationLongRange";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to CoroutinesRoom so a cancelled caller can stop the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StationLongRange>>() {
      @Override
      @NonNull
      public List<StationLongRange> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up each column once by name avoids repeating the lookup per row and throws if
          // a column is missing.
          final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
          final int _cursorIndexOfStationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stationNumber");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIdException = CursorUtil.getColumnIndexOrThrow(_cursor, "idException");
          final List<StationLongRange> _result = new ArrayList<StationLongRange>(_cursor.getCount());
          // Visits each row once; a table with no rows gives an empty list, never null.
          while (_cursor.moveToNext()) {
            final StationLongRange _item;
            final String _tmpStationName;
            _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
            final String _tmpStationNumber;
            _tmpStationNumber = _cursor.getString(_cursorIndexOfStationNumber);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpIdException;
            _tmpIdException = _cursor.getInt(_cursorIndexOfIdException);
            _item = new StationLongRange(_tmpStationName,_tmpStationNumber,_tmpDistance,_tmpIdException);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the query keeps the pooled object from being
          // reused while still in use.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
