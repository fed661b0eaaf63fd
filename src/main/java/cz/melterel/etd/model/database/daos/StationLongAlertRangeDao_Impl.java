package cz.melterel.etd.model.database.daos;

import D2.i_2;

import Ia.H_2;

import Ib.l_2;

import Ma.d_2;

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

import app.ui.common2.A_2;

/**
 * Room DAO implementation for StationLongAlertRange. Writes run in their own transaction, and
 * reads build new objects from a cursor.
 */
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
        // With OR ABORT, a row that breaks a unique or key constraint fails the insert rather than
        // overwriting the stored row.
        return "INSERT OR ABORT INTO `StationLongAlertRange` (`stationName`,`stationNumber`,`distance`,`idException`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final i_2 statement,
          @Nullable final StationLongAlertRange entity) {
        statement.t(1, entity.getStationName());
        statement.t(2, entity.getStationNumber());
        statement.N(entity.getDistance(), 3);
        statement.N(entity.getIdException(), 4);
      }
    };
    this.__preparedStmtOfDeleteStation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with this name, not just one. A name with no rows deletes nothing and
        // does not fail.
        final String _query = "DELETE FROM StationLongAlertRange WHERE stationName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the table. Running it on an already empty table is harmless.
        final String _query = "DELETE FROM StationLongAlertRange";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertStation(final StationLongAlertRange[] stationArray,
      final d_2<? super H_2> continuation) {
    return A_2.Z(__db, new Callable<H_2>() {
      @Override
      @NonNull
      public H_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole array is inserted inside one transaction. A failure on any element means
          // setTransactionSuccessful is skipped, so none of this call's rows are committed.
          __insertionAdapterOfStationLongAlertRange.insert(stationArray);
          __db.setTransactionSuccessful();
          return H_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteStation(final String stationName,
      final d_2<? super H_2> continuation) {
    return A_2.Z(__db, new Callable<H_2>() {
      @Override
      @NonNull
      public H_2 call() throws Exception {
        // The shared statement is acquired per call and released in finally so the next caller can
        // reuse it.
        final i_2 _stmt = __preparedStmtOfDeleteStation.acquire();
        int _argIndex = 1;
        _stmt.t(_argIndex, stationName);
        try {
          __db.beginTransaction();
          try {
            _stmt.z();
            __db.setTransactionSuccessful();
            return H_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStation.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final d_2<? super H_2> continuation) {
    return A_2.Z(__db, new Callable<H_2>() {
      @Override
      @NonNull
      public H_2 call() throws Exception {
        final i_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.z();
            __db.setTransactionSuccessful();
            return H_2.a;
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
  public Object getAll(final d_2<? super List<StationLongAlertRange>> continuation) {
    final String _sql = "SELECT * FROM StationLongAlertRange";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return A_2.a0(__db, false, _cancellationSignal, new Callable<List<StationLongAlertRange>>() {
      @Override
      @NonNull
      public List<StationLongAlertRange> call() throws Exception {
        final Cursor _cursor = Id.a_2.R(__db, _statement, false);
        try {
          final int _cursorIndexOfStationName = l_2.G(_cursor, "stationName");
          final int _cursorIndexOfStationNumber = l_2.G(_cursor, "stationNumber");
          final int _cursorIndexOfDistance = l_2.G(_cursor, "distance");
          final int _cursorIndexOfIdException = l_2.G(_cursor, "idException");
          // The list is presized to the row count, and an empty table yields an empty list.
          final List<StationLongAlertRange> _result = new ArrayList<StationLongAlertRange>(_cursor.getCount());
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
          // Closing in finally frees the cursor even if building an item throws.
          _cursor.close();
          _statement.g();
        }
      }
    }, continuation);
  }
}
