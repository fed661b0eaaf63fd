/*
 * Implements ZobRensatorDao by wrapping each operation in a Callable passed to
 * CoroutinesRoom.execute, which suspends the caller until the work finishes. The four writes pass
 * true so Room runs them on its transaction executor, and each opens its own transaction around an
 * adapter or shared statement, committing only after setTransactionSuccessful. The two reads pass
 * false and a new CancellationSignal, fill their query before suspending, and release it in the
 * Callable's finally. The constructor prepares the insert adapter, update adapter and two delete
 * statements that every later call reuses.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.melterel.etd.model.database.tables.ZobRensatorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suspending Room DAO for ZobRensatorEntity. Each write runs in one transaction, and the reads
 * can be cancelled with the coroutine.
 */
public final class ZobRensatorDao_Impl implements ZobRensatorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZobRensatorEntity> __insertionAdapterOfZobRensatorEntity;

  private final EntityDeletionOrUpdateAdapter<ZobRensatorEntity> __updateAdapterOfZobRensatorEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLongerThan;

  public ZobRensatorDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // ABORT on conflict: an insert that breaks a constraint throws, and because the whole array
    // shares one transaction, rows already inserted from it are rolled back too.
    this.__insertionAdapterOfZobRensatorEntity = new EntityInsertionAdapter<ZobRensatorEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ZobRensatorEntity` (`id`,`openTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobRensatorEntity value) {
        // id and openTime are primitive longs here, so they are bound without a null check.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getOpenTime());
      }
    };
    // Slot 1 sets id and slot 3 picks the row by that same id, so the key never changes; slot 2
    // writes openTime.
    this.__updateAdapterOfZobRensatorEntity = new EntityDeletionOrUpdateAdapter<ZobRensatorEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ZobRensatorEntity` SET `id` = ?,`openTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobRensatorEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getOpenTime());
        statement.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZobRensatorEntity";
        return _query;
      }
    };
    // Removes rows whose openTime is strictly greater than the bound value.
    this.__preparedStmtOfDeleteLongerThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZobRensatorEntity WHERE openTime > ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertZobRensator(final ZobRensatorEntity[] zobRensatorEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfZobRensatorEntity.insert(zobRensatorEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateZobRensator(final ZobRensatorEntity[] zobRensatorEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity; an entity whose id has no row changes
          // nothing.
          __updateAdapterOfZobRensatorEntity.handleMultiple(zobRensatorEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally, so the shared statement goes back even when the delete
        // throws.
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
    }, $completion);
  }

  @Override
  public Object deleteLongerThan(final long timePast, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLongerThan.acquire();
        // Each call rebinds the reused statement before the transaction starts, replacing any
        // earlier value. Example: timePast = 1000 deletes a row with openTime 1001 and keeps one
        // with 1000.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timePast);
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
          __preparedStmtOfDeleteLongerThan.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ZobRensatorEntity>> $completion) {
    final String _sql = "SELECT * FROM ZobRensatorEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute with false, so the read runs outside a transaction
    // on Room's query executor.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ZobRensatorEntity>>() {
      @Override
      public List<ZobRensatorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<ZobRensatorEntity> _result = new ArrayList<ZobRensatorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZobRensatorEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOpenTime;
            _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
            _item = new ZobRensatorEntity(_tmpId,_tmpOpenTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after one use, returning the query to Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getZobRensatorById(final long id,
      final Continuation<? super ZobRensatorEntity> $completion) {
    // There is no LIMIT, but moveToFirst below reads only the first matching row; no match yields
    // null.
    final String _sql = "SELECT * FROM ZobRensatorEntity Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before execute, so the id is fixed when the Callable later runs on the query executor.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ZobRensatorEntity>() {
      @Override
      public ZobRensatorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
          final ZobRensatorEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOpenTime;
            _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
            _result = new ZobRensatorEntity(_tmpId,_tmpOpenTime);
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
}
