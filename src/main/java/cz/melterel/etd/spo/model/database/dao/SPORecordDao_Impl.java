/*
 * Implements the record DAO on the spo_records_to_send table. Writes go through an
 * insert-or-replace adapter, a delete adapter keyed on id and a shared clear-all statement, each
 * inside its own transaction via CoroutinesRoom.execute. Reads come in two forms that run the same
 * name-ordered SELECT: getAllItems runs it once in a suspending call and releases its query object
 * straight away, while getAllItemsFlow keeps the query object for a Flow that runs again on every
 * change to the table.
 */
package cz.melterel.etd.spo.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.spo.model.database.entity.SPORecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SPORecordDao_Impl implements SPORecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SPORecordEntity> __insertionAdapterOfSPORecordEntity;

  // Matches rows only by id, so the name and timestamp of entities passed for deletion play no
  // part.
  private final EntityDeletionOrUpdateAdapter<SPORecordEntity> __deletionAdapterOfSPORecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SPORecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSPORecordEntity = new EntityInsertionAdapter<SPORecordEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif so the database generates the key; a non-zero id
        // overwrites the row with that id if one exists.
        return "INSERT OR REPLACE INTO `spo_records_to_send` (`id`,`name`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SPORecordEntity entity) {
        statement.bindLong(1, entity.getId());
        // bindString rejects null, so every record must carry a name.
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getTimestamp());
      }
    };
    this.__deletionAdapterOfSPORecordEntity = new EntityDeletionOrUpdateAdapter<SPORecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `spo_records_to_send` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SPORecordEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spo_records_to_send";
        return _query;
      }
    };
  }

  @Override
  public Object insertItems(final List<SPORecordEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSPORecordEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the id-based DELETE once per entity inside one transaction; entities whose id matches no
  // row are passed over, and the row count handleMultiple returns is discarded.
  @Override
  public Object deleteItems(final List<SPORecordEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSPORecordEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every record with one statement; the outer finally releases the shared statement even
  // if the transaction fails to begin or end.
  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a one-time snapshot sorted ascending by name, so Beta, Alpha, Gamma come back as
  // Alpha, Beta, Gamma.
  @Override
  public Object getAllItems(final Continuation<? super List<SPORecordEntity>> continuation) {
    final String _sql = "SELECT * FROM spo_records_to_send ORDER BY name asc";
    // Used for a single run only, so it is released in the finally together with the cursor rather
    // than in a finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read without a transaction; the list the callable returns becomes the suspend
    // call's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SPORecordEntity>>() {
      @Override
      public List<SPORecordEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table gives an empty list, not null.
          final List<SPORecordEntity> _result = new ArrayList<SPORecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SPORecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SPORecordEntity(_tmpId,_tmpName,_tmpTimestamp);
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

  // Same SELECT as getAllItems, but collectors receive a new list after every committed write to
  // spo_records_to_send, such as insertItems or deleteItems.
  @Override
  public Flow<List<SPORecordEntity>> getAllItemsFlow() {
    final String _sql = "SELECT * FROM spo_records_to_send ORDER BY name asc";
    // Kept for all emissions and returned to the pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spo_records_to_send"}, new Callable<List<SPORecordEntity>>() {
      @Override
      public List<SPORecordEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SPORecordEntity> _result = new ArrayList<SPORecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SPORecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SPORecordEntity(_tmpId,_tmpName,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the entity's columns are long and String only, which need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
