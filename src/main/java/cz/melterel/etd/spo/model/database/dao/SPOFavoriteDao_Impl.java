/*
 * Implements the favorites DAO on the spo_favorites table through a RoomDatabase. The constructor
 * builds one insertion adapter and three shared DELETE statements that the suspending methods
 * reuse. Each write runs through CoroutinesRoom.execute in its own transaction, which commits only
 * after setTransactionSuccessful and rolls back if an exception escapes first. getAllFavorites
 * instead returns a Flow that re-runs its SELECT whenever spo_favorites changes, so writes made
 * here reach active collectors as a fresh list.
 */
package cz.melterel.etd.spo.model.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.spo.model.database.entity.SPOFavoriteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SPOFavoriteDao_Impl implements SPOFavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SPOFavoriteEntity> __insertionAdapterOfSPOFavoriteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteByName;

  private final SharedSQLiteStatement __preparedStmtOfClearAllFavorites;

  public SPOFavoriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Writes whole entities with INSERT OR REPLACE, so a row that conflicts, for example on the
    // same id, is replaced instead of the insert failing.
    this.__insertionAdapterOfSPOFavoriteEntity = new EntityInsertionAdapter<SPOFavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database generates the key; any other id
        // is stored as given, so id 7 overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `spo_favorites` (`id`,`name`,`start`,`end`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SPOFavoriteEntity entity) {
        statement.bindLong(1, entity.getId());
        // bindString does not accept null, so name, start and end must be set before inserting.
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStart());
        statement.bindString(4, entity.getEnd());
        statement.bindLong(5, entity.getTimestamp());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release them
    // so later calls can reuse them.
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spo_favorites WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spo_favorites WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spo_favorites";
        return _query;
      }
    };
  }

  // The true flag runs the block in the database's transaction context, and the explicit begin/end
  // pair makes the insert commit or roll back as a unit.
  @Override
  public Object insertFavorite(final SPOFavoriteEntity favorite,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSPOFavoriteEntity.insert(favorite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The whole list is written in one transaction, so if one insert throws, none of the list is
  // kept.
  @Override
  public Object insertFavorites(final List<SPOFavoriteEntity> favorites,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSPOFavoriteEntity.insert(favorites);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row with this id; an id that matches no row deletes nothing and raises no error.
  @Override
  public Object deleteFavorite(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The outer finally returns the statement even if beginning or ending the transaction
        // throws; the inner finally ends the transaction first.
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
          __preparedStmtOfDeleteFavorite.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes every row whose name matches the argument, so several favorites sharing one name all
  // go at once.
  @Override
  public Object deleteFavoriteByName(final String name,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteByName.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, name);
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
          __preparedStmtOfDeleteFavoriteByName.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the table without binding anything, after which collectors of getAllFavorites receive
  // an empty list.
  @Override
  public Object clearAllFavorites(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllFavorites.acquire();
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
          __preparedStmtOfClearAllFavorites.release(_stmt);
        }
      }
    }, continuation);
  }

  // Newest first: rows are sorted by timestamp descending, so timestamps 100, 300 and 200 come out
  // as 300, 200, 100.
  @Override
  public Flow<List<SPOFavoriteEntity>> getAllFavorites() {
    final String _sql = "SELECT * FROM spo_favorites ORDER BY timestamp DESC";
    // This query object is reused by every emission of the Flow, so it is released only in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false reads outside a transaction; the table array tells Room which table changes make the
    // Flow query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spo_favorites"}, new Callable<List<SPOFavoriteEntity>>() {
      @Override
      public List<SPOFavoriteEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once per run; a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SPOFavoriteEntity> _result = new ArrayList<SPOFavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SPOFavoriteEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SPOFavoriteEntity(_tmpId,_tmpName,_tmpStart,_tmpEnd,_tmpTimestamp);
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

  // Empty because every column read or written here is a long or String, which need no type
  // converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
