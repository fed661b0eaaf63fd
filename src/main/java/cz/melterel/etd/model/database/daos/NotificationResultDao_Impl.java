/*
 * Stores and reads NotificationResult rows through Room, with each operation written as a call
 * that delivers its result through a Kotlin Continuation. The constructor builds one insertion
 * adapter and two reusable delete statements on the shared RoomDatabase. Every write runs through
 * CoroutinesRoom.execute as a transaction and brackets its statement with beginTransaction and
 * endTransaction, so a thrown error rolls the write back. Reads take a pooled RoomSQLiteQuery,
 * walk the cursor, and copy each row column by column into a NotificationResult, then close the
 * cursor and release the query in a finally block. Booleans travel as 0/1 integers in both
 * directions.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import cz.melterel.etd.model.database.tables.NotificationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationResultDao_Impl implements NotificationResultDao {
  // Database that every statement below is compiled against and that every transaction is opened
  // on.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each entity, so repeated insertNotificationResult
  // calls reuse the same adapter.
  private final EntityInsertionAdapter<NotificationResult> __insertionAdapterOfNotificationResult;

  // acquire() hands out the cached compiled statement when it is free, and release() gives it back
  // so the next call can reuse it instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public NotificationResultDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationResult = new EntityInsertionAdapter<NotificationResult>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes the statement throw, and the
        // surrounding transaction is then rolled back rather than committed.
        return "INSERT OR ABORT INTO `NotificationResult` (`id`,`driverIc`,`device_sn`,`fileName`,`fileVersion`,`lng`,`lat`,`stationName`,`timeStamp`,`decision`,`isFileEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NotificationResult entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getDriverIc());
        statement.bindString(3, entity.getDevice_sn());
        statement.bindString(4, entity.getFileName());
        statement.bindLong(5, entity.getFileVersion());
        statement.bindDouble(6, entity.getLng());
        statement.bindDouble(7, entity.getLat());
        statement.bindString(8, entity.getStationName());
        statement.bindLong(9, entity.getTimeStamp());
        // Booleans are stored as integers: true binds 1 and false binds 0. Both read methods below
        // turn them back with a non-zero test.
        final int _tmp = entity.getDecision() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.isFileEnriched() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no parameters, so the same compiled statement can be reused without rebinding.
        final String _query = "DELETE FROM NotificationResult";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder is filled with the row id in deleteById.
        final String _query = "DELETE FROM NotificationResult WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertNotificationResult(final NotificationResult[] file,
      final Continuation<? super Unit> continuation) {
    // true marks the call as a write, so CoroutinesRoom runs the Callable on its transaction
    // executor and hands Unit to the continuation when it finishes.
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // The whole array is inserted inside one transaction. If any element throws,
            // setTransactionSuccessful is skipped and endTransaction discards the rows already
            // written, so the batch lands whole or not at all. An empty array commits with no
            // changes.
            __db.beginTransaction();
            try {
              __insertionAdapterOfNotificationResult.insert(file);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              // Runs even after a failure, so the transaction is closed on this connection;
              // without a prior setTransactionSuccessful it rolls back.
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // The statement is acquired outside the transaction so that the outer finally always
            // returns it, even if beginTransaction throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            try {
              __db.beginTransaction();
              try {
                // The number of deleted rows is thrown away; callers only learn that the call
                // completed.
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
  public Object deleteById(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
            int _argIndex = 1;
            // The id is bound before the transaction opens. An id that matches no row deletes
            // nothing and does not raise an error.
            _stmt.bindLong(_argIndex, id);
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
              __preparedStmtOfDeleteById.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<NotificationResult>> continuation) {
    final String _sql = "SELECT * FROM NotificationResult";
    // 0 bindings because the query takes no arguments. The query object comes from a shared pool
    // and is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks a read, so it runs without a surrounding transaction on the query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<NotificationResult>>() {
          @Override
          @NonNull
          public List<NotificationResult> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Column positions are looked up by name once, before the row loop, so the column
              // order of SELECT * does not matter. A missing column throws instead of reading the
              // wrong field.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDriverIc = CursorUtil.getColumnIndexOrThrow(_cursor, "driverIc");
              final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
              final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
              final int _cursorIndexOfFileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fileVersion");
              final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
              final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
              final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
              final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
              final int _cursorIndexOfDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "decision");
              final int _cursorIndexOfIsFileEnriched = CursorUtil.getColumnIndexOrThrow(_cursor, "isFileEnriched");
              // Sized to the row count. An empty table yields an empty list, not null.
              final List<NotificationResult> _result = new ArrayList<NotificationResult>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final NotificationResult _item;
                final Integer _tmpId;
                // id is nullable in the entity, so a NULL column maps to null rather than to the 0
                // that getInt would return.
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpDriverIc;
                _tmpDriverIc = _cursor.getString(_cursorIndexOfDriverIc);
                final String _tmpDevice_sn;
                _tmpDevice_sn = _cursor.getString(_cursorIndexOfDeviceSn);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final long _tmpFileVersion;
                _tmpFileVersion = _cursor.getLong(_cursorIndexOfFileVersion);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final String _tmpStationName;
                _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final boolean _tmpDecision;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDecision);
                // Any non-zero stored value reads as true: both 1 and 2 become true, and only 0
                // becomes false.
                _tmpDecision = _tmp != 0;
                final boolean _tmpIsFileEnriched;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFileEnriched);
                _tmpIsFileEnriched = _tmp_1 != 0;
                _item = new NotificationResult(_tmpId,_tmpDriverIc,_tmpDevice_sn,_tmpFileName,_tmpFileVersion,_tmpLng,_tmpLat,_tmpStationName,_tmpTimeStamp,_tmpDecision,_tmpIsFileEnriched);
                _result.add(_item);
              }
              return _result;
            } finally {
              // The cursor is closed before the pooled query is released. Both steps run even when
              // mapping a row throws.
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  @Override
  public Object getNotificationResult(final int id,
      final Continuation<? super NotificationResult> continuation) {
    final String _sql = "SELECT * FROM NotificationResult Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at placeholder 1 before the Callable runs.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<NotificationResult>() {
          @Override
          @Nullable
          public NotificationResult call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDriverIc = CursorUtil.getColumnIndexOrThrow(_cursor, "driverIc");
              final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
              final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
              final int _cursorIndexOfFileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fileVersion");
              final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
              final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
              final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
              final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
              final int _cursorIndexOfDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "decision");
              final int _cursorIndexOfIsFileEnriched = CursorUtil.getColumnIndexOrThrow(_cursor, "isFileEnriched");
              final NotificationResult _result;
              // Only the first row is mapped. If no row has this id, the result is null.
              if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpDriverIc;
                _tmpDriverIc = _cursor.getString(_cursorIndexOfDriverIc);
                final String _tmpDevice_sn;
                _tmpDevice_sn = _cursor.getString(_cursorIndexOfDeviceSn);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final long _tmpFileVersion;
                _tmpFileVersion = _cursor.getLong(_cursorIndexOfFileVersion);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final String _tmpStationName;
                _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final boolean _tmpDecision;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDecision);
                _tmpDecision = _tmp != 0;
                final boolean _tmpIsFileEnriched;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFileEnriched);
                _tmpIsFileEnriched = _tmp_1 != 0;
                _result = new NotificationResult(_tmpId,_tmpDriverIc,_tmpDevice_sn,_tmpFileName,_tmpFileVersion,_tmpLng,_tmpLat,_tmpStationName,_tmpTimeStamp,_tmpDecision,_tmpIsFileEnriched);
              } else {
                // This null reaches the continuation, so callers must handle a missing row; the
                // Callable is annotated @Nullable for this case.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a string, a number or a
    // 0/1 boolean.
    return Collections.emptyList();
  }
}
