/*
 * Implements HvHistoryDao over a RoomDatabase against the hv_history_entity table, whose rows
 * carry id, number and search_time. Writes go through one insertion adapter and three shared
 * statements built in the constructor. Each write runs inside a transaction from a Callable passed
 * to CoroutinesRoom.execute. getAllHistory instead returns a Flow that reruns its query, newest
 * search_time first, whenever the table changes, so an insert, update or delete made here is
 * re-emitted to collectors in the new order. getByNumber is a one-shot lookup that yields one row
 * for a number or null.
 */
package cz.melterel.etd.model.database.tables;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HvHistoryDao_Impl implements HvHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HvHistoryEntity> __insertionAdapterOfHvHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSearchTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HvHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHvHistoryEntity = new EntityInsertionAdapter<HvHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite replaces the existing row instead of failing; the three
        // placeholders follow the column list id, number, search_time.
        return "INSERT OR REPLACE INTO `hv_history_entity` (`id`,`number`,`search_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final HvHistoryEntity entity) {
        // A null id is bound as NULL because bindLong cannot take a null Integer.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getNumber());
        // search_time is a primitive long, so it needs no null branch; larger values come first in
        // getAllHistory.
        statement.bindLong(3, entity.getSearchTime());
      }
    };
    this.__preparedStmtOfUpdateSearchTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches every row with this number; if none exists, nothing is inserted and the call
        // still completes normally.
        final String _query = "UPDATE hv_history_entity SET search_time = ? WHERE number = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hv_history_entity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hv_history_entity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final HvHistoryEntity hvHistoryEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHvHistoryEntity.insert(hvHistoryEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSearchTime(final String number, final long searchTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired per call and released in the outer finally, so the shared compiled statement is
        // handed back even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchTime.acquire();
        int _argIndex = 1;
        // Binding follows the SQL placeholders: search_time is 1 and number is 2, the reverse of
        // the method's parameter order.
        _stmt.bindLong(_argIndex, searchTime);
        _argIndex = 2;
        _stmt.bindString(_argIndex, number);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Success is marked only after the update runs; a thrown exception skips this, and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSearchTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The int id is widened to long for binding; an id with no row deletes nothing.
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
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There is nothing to bind; the statement empties the table, and an already empty table is
        // fine.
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
  public Flow getAllHistory() {
    // DESC puts the largest search_time first, e.g. times 200, 500 and 300 come out as 500, 300,
    // 200.
    final String _sql = "SELECT * FROM hv_history_entity ORDER BY search_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch; each change to hv_history_entity
    // reruns the Callable and emits a fresh list, and false means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"hv_history_entity"}, new Callable<List<HvHistoryEntity>>() {
      @Override
      public List<HvHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_time");
          final List<HvHistoryEntity> _result = new ArrayList<HvHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HvHistoryEntity _item;
            final Integer _tmpId;
            // NULL ids become a null Integer rather than the 0 that getInt would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final long _tmpSearchTime;
            _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            _item = new HvHistoryEntity(_tmpId,_tmpNumber,_tmpSearchTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is re-run on every table change, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByNumber(final String number,
      final Continuation<? super HvHistoryEntity> $completion) {
    // LIMIT 1 keeps at most one row even when several rows share this number.
    final String _sql = "SELECT * FROM hv_history_entity WHERE number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, number);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HvHistoryEntity>() {
      @Override
      public HvHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_time");
          final HvHistoryEntity _result;
          // moveToFirst is false when no row matches; the result is then null, and the caller
          // receives that null through the Continuation.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpNumber;
            _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            final long _tmpSearchTime;
            _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            _result = new HvHistoryEntity(_tmpId,_tmpNumber,_tmpSearchTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query, so the pooled statement is released right after its single use.
          _statement.release();
        }
      }
    }, $completion);
  }
}
