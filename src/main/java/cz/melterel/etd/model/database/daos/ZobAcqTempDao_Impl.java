/*
 * Implements ZobAcqTempDao with Room's coroutine helpers over the zob_acq_temp table. insert and
 * clearAll each hand a Callable to CoroutinesRoom.execute, which suspends the caller while the
 * work runs inside a transaction. getAll instead returns a Flow whose Callable Room re-runs
 * whenever zob_acq_temp changes, so an insert or clearAll here makes collectors receive a fresh
 * list. The one query object that getAll builds lives as long as that Callable and is released
 * only when it is finalized.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.melterel.etd.model.database.tables.ZobAcqTempEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("deprecation")
public final class ZobAcqTempDao_Impl implements ZobAcqTempDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZobAcqTempEntity> __insertionAdapterOfZobAcqTempEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ZobAcqTempDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // REPLACE on conflict: a row clashing on a unique key is overwritten rather than rejected; a
    // null id is bound as SQL NULL.
    this.__insertionAdapterOfZobAcqTempEntity = new EntityInsertionAdapter<ZobAcqTempEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `zob_acq_temp` (`id`,`zobId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobAcqTempEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getZobId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM zob_acq_temp";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ZobAcqTempEntity entity, final Continuation<? super Long> $completion) {
    // The true flag marks this as a write, so Room runs it on its transaction executor; the Long
    // returned by call becomes the suspend result.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the row just written.
          final Long _result = __insertionAdapterOfZobAcqTempEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even if the delete throws.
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
    }, $completion);
  }

  @Override
  public Flow<List<ZobAcqTempEntity>> getAll() {
    // Rows come back with the largest id first.
    final String _sql = "SELECT * FROM zob_acq_temp ORDER BY id DESC";
    // Acquired once per getAll call and reused by every re-run of the Callable below, which is why
    // call does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch for changes; false means each re-query
    // runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"zob_acq_temp"}, new Callable<List<ZobAcqTempEntity>>() {
      @Override
      public List<ZobAcqTempEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfZobId = CursorUtil.getColumnIndexOrThrow(_cursor, "zobId");
          // Presized to the row count; an empty table emits an empty list.
          final List<ZobAcqTempEntity> _result = new ArrayList<ZobAcqTempEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZobAcqTempEntity _item;
            final Long _tmpId;
            // A NULL id stays a null Long rather than being read through getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpZobId;
            _tmpZobId = _cursor.getLong(_cursorIndexOfZobId);
            _item = new ZobAcqTempEntity(_tmpId,_tmpZobId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query must survive for the next emission.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
