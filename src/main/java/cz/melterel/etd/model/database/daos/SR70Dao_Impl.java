/*
 * Persists SR70Entity rows, each holding an id, a station name and an sr70 string, through Room.
 * The constructor prepares an INSERT OR REPLACE adapter, an UPDATE keyed by id and a reusable
 * DELETE of all rows, all bound to the shared database. Every write runs as a transaction through
 * CoroutinesRoom, so a failing element rolls back the whole batch. getAll reads the table through
 * a pooled query and maps each row into a new SR70Entity.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SR70Dao_Impl implements SR70Dao {
  private final RoomDatabase __db;

  // Compiled once and rebound for each element of the list given to insertAll.
  private final EntityInsertionAdapter<SR70Entity> __insertionAdapterOfSR70Entity;

  // Compiled once and rebound for each entity given to updateFile.
  private final EntityDeletionOrUpdateAdapter<SR70Entity> __updateAdapterOfSR70Entity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SR70Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSR70Entity = new EntityInsertionAdapter<SR70Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: an incoming row that clashes on a unique constraint overwrites the stored
        // row instead of failing.
        return "INSERT OR REPLACE INTO `SR70Entity` (`id`,`stationName`,`sr70`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SR70Entity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getStationName());
        statement.bindString(3, entity.getSr70());
      }
    };
    this.__updateAdapterOfSR70Entity = new EntityDeletionOrUpdateAdapter<SR70Entity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is found by the old id in the WHERE clause, and its id is rewritten to the same
        // value. OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `SR70Entity` SET `id` = ?,`stationName` = ?,`sr70` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SR70Entity entity) {
        // Position 1 sets id, 2 sets stationName and 3 sets sr70, and position 4 repeats id for
        // the WHERE. With a null id, WHERE id = NULL matches no row, so that entity updates
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getStationName());
        statement.bindString(3, entity.getSr70());
        // id of the WHERE clause
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SR70Entity";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<SR70Entity> entities,
      final Continuation<? super Unit> continuation) {
    // true runs the Callable as a write on the transaction executor.
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // All list elements are inserted under one transaction. An empty list commits with
              // no changes.
              __insertionAdapterOfSR70Entity.insert(entities);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object updateFile(final SR70Entity[] files,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            __db.beginTransaction();
            try {
              // handleMultiple runs the UPDATE once per element and sums the changed rows. The sum
              // is discarded here, and an element whose id matches nothing simply adds 0.
              __updateAdapterOfSR70Entity.handleMultiple(files);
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
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // Acquired before the try so that the outer finally always returns the cached
            // statement.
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
  public Object getAll(final Continuation<? super List<SR70Entity>> continuation) {
    final String _sql = "SELECT * FROM SR70Entity";
    // Takes no arguments. The pooled query is released in the finally below after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<SR70Entity>>() {
          @Override
          @NonNull
          public List<SR70Entity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Columns are resolved by name before the loop, so a missing column throws rather
              // than reading the wrong value.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "stationName");
              final int _cursorIndexOfSr70 = CursorUtil.getColumnIndexOrThrow(_cursor, "sr70");
              // Sized to the row count. An empty table gives an empty list.
              final List<SR70Entity> _result = new ArrayList<SR70Entity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final SR70Entity _item;
                final Integer _tmpId;
                // A NULL id stays null instead of becoming getInt's 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpStationName;
                _tmpStationName = _cursor.getString(_cursorIndexOfStationName);
                final String _tmpSr70;
                _tmpSr70 = _cursor.getString(_cursorIndexOfSr70);
                _item = new SR70Entity(_tmpId,_tmpStationName,_tmpSr70);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to an int or a string, so the list of type converters is empty.
    return Collections.emptyList();
  }
}
