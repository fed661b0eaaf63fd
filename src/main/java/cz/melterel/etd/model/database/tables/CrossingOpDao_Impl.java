/*
 * Implements CrossingOpDao over a RoomDatabase with parameterized SQL against the CrossingOpEntity
 * table. The constructor builds one insertion adapter, one deletion adapter and two shared delete
 * statements, and later calls reuse them. Each write method wraps its work in a Callable that
 * opens a transaction, runs one statement, marks success and ends the transaction. It hands that
 * Callable to CoroutinesRoom.execute, which resumes the caller's Continuation with Unit. The two
 * read methods acquire a pooled query, map each cursor row to a CrossingOpEntity in the order id,
 * trIdent, crossingIdentification, and then close the cursor and release the query.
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrossingOpDao_Impl implements CrossingOpDao {
  // Every adapter and statement below is bound to this handle, and all transactions are opened on
  // it.
  private final RoomDatabase __db;

  // Binds an entity's three fields to the INSERT OR REPLACE statement on each insert call.
  private final EntityInsertionAdapter<CrossingOpEntity> __insertionAdapterOfCrossingOpEntity;

  // Deletes by id only, so the other two fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<CrossingOpEntity> __deletionAdapterOfCrossingOpEntity;

  // Reusable compiled statements: acquire hands one out, and release must follow so the next
  // caller can reuse it instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTrIdent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTrIdentAndCrossingId;

  public CrossingOpDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrossingOpEntity = new EntityInsertionAdapter<CrossingOpEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict SQLite replaces the old row instead of failing, so insert also serves
        // as an overwrite.
        return "INSERT OR REPLACE INTO `CrossingOpEntity` (`id`,`trIdent`,`crossingIdentification`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CrossingOpEntity entity) {
        // bindLong takes a primitive, so passing a null id straight through would throw on
        // unboxing; NULL is bound instead and all three placeholders stay filled.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // bindString rejects null in Android's SQLite binding, so trIdent and
        // crossingIdentification must both be set.
        statement.bindString(2, entity.getTrIdent());
        statement.bindString(3, entity.getCrossingIdentification());
      }
    };
    this.__deletionAdapterOfCrossingOpEntity = new EntityDeletionOrUpdateAdapter<CrossingOpEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CrossingOpEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CrossingOpEntity entity) {
        // With a null id the WHERE becomes `id = NULL`, which is never true in SQL, so no row is
        // removed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByTrIdent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CrossingOpEntity WHERE trIdent = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTrIdentAndCrossingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CrossingOpEntity WHERE trIdent = ? AND crossingIdentification = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final CrossingOpEntity crossingOp, final Continuation<? super Unit> $completion) {
    // The true flag tells Room this block runs as a transaction; execute suspends the caller until
    // call() returns and then resumes it with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCrossingOpEntity.insert(crossingOp);
          // Success is marked only after the insert returns; if it throws, the finally ends the
          // transaction without this mark and the change is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final CrossingOpEntity crossingOp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the DELETE; a missing row is not an error.
          __deletionAdapterOfCrossingOpEntity.handle(crossingOp);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByTrIdent(final String trIdent, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrIdent.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, trIdent);
        try {
          __db.beginTransaction();
          try {
            // Deletes every row with this trIdent, whatever its crossingIdentification; zero
            // matches is not an error.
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

  @Override
  public Object deleteByTrIdentAndCrossingId(final String trIdent, final String crossingId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTrIdentAndCrossingId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, trIdent);
        // Index 2 follows the placeholder order in the SQL: trIdent first, then
        // crossingIdentification.
        _argIndex = 2;
        _stmt.bindString(_argIndex, crossingId);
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
          __preparedStmtOfDeleteByTrIdentAndCrossingId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<CrossingOpEntity>> $completion) {
    final String _sql = "SELECT * FROM CrossingOpEntity";
    // 0 is the number of bind arguments; the query object comes from a pool and goes back to it
    // through release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CrossingOpEntity>>() {
      @Override
      public List<CrossingOpEntity> call() throws Exception {
        // false means the cursor is read as-is rather than first copied into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
          final int _cursorIndexOfCrossingIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "crossingIdentification");
          // The list is sized from the row count up front; an empty table gives an empty list,
          // never null.
          final List<CrossingOpEntity> _result = new ArrayList<CrossingOpEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CrossingOpEntity _item;
            final Integer _tmpId;
            // id may be NULL, and getInt alone would turn that into 0, so it is checked first and
            // mapped to a null Integer.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTrIdent;
            _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
            final String _tmpCrossingIdentification;
            _tmpCrossingIdentification = _cursor.getString(_cursorIndexOfCrossingIdentification);
            _item = new CrossingOpEntity(_tmpId,_tmpTrIdent,_tmpCrossingIdentification);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllByTrIdent(final String trIdent,
      final Continuation<? super List<CrossingOpEntity>> $completion) {
    // Same row mapping as getAll, filtered by trIdent; the argument is bound here, before the
    // Callable is scheduled.
    final String _sql = "SELECT * FROM CrossingOpEntity WHERE trIdent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trIdent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CrossingOpEntity>>() {
      @Override
      public List<CrossingOpEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
          final int _cursorIndexOfCrossingIdentification = CursorUtil.getColumnIndexOrThrow(_cursor, "crossingIdentification");
          final List<CrossingOpEntity> _result = new ArrayList<CrossingOpEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CrossingOpEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTrIdent;
            _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
            final String _tmpCrossingIdentification;
            _tmpCrossingIdentification = _cursor.getString(_cursorIndexOfCrossingIdentification);
            _item = new CrossingOpEntity(_tmpId,_tmpTrIdent,_tmpCrossingIdentification);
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
