/*
 * Keeps the local list of SPO tracklines in the spo_tracks_all table: it can upsert a batch,
 * delete every row, or watch the rows newest first. Both writes are suspend calls run through
 * CoroutinesRoom.execute, each in its own transaction. Reads come back as a Flow that repeats the
 * query whenever the table changes and turns each cursor row back into an SPOTrackEntity. The
 * constructor builds the insert adapter and the delete statement once, and every call reuses them.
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

import cz.melterel.etd.spo.model.database.entity.SPOTrackEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO over spo_tracks_all; unlike the favorites table, each row carries an isFav flag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SPOTrackDao_Impl implements SPOTrackDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SPOTrackEntity> __insertionAdapterOfSPOTrackEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SPOTrackDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSPOTrackEntity = new EntityInsertionAdapter<SPOTrackEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists instead of failing. nullif
        // binds an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `spo_tracks_all` (`id`,`name`,`start`,`end`,`isFav`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SPOTrackEntity entity) {
        // Bind positions 1 to 6 follow the column list above; changing the order on one side only
        // stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getStart());
        statement.bindString(4, entity.getEnd());
        // isFav is stored as the integer 1 or 0, and getAllItems reads any nonzero value as true.
        final int _tmp = entity.isFav() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM spo_tracks_all";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful, so none of the batch is kept.
  @Override
  public Object insertItems(final List<SPOTrackEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSPOTrackEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired for each call and released in the outer finally, even
        // when the delete throws, so it can be reused.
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

  @Override
  public Flow<List<SPOTrackEntity>> getAllItems() {
    // Newest timestamp first; rows with equal timestamps come back in no fixed order.
    final String _sql = "SELECT * FROM spo_tracks_all ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room repeats the query whenever spo_tracks_all is written through this database, so
    // collectors see every insert and clear. The false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spo_tracks_all"}, new Callable<List<SPOTrackEntity>>() {
      @Override
      public List<SPOTrackEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once per query, not per row. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<SPOTrackEntity> _result = new ArrayList<SPOTrackEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SPOTrackEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpStart;
            _tmpStart = _cursor.getString(_cursorIndexOfStart);
            final String _tmpEnd;
            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
            final boolean _tmpIsFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFav);
            _tmpIsFav = _tmp != 0;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new SPOTrackEntity(_tmpId,_tmpName,_tmpStart,_tmpEnd,_tmpIsFav,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when the Callable is finalized, because the Flow runs the
        // same statement again on each change.
        _statement.release();
      }
    });
  }

  // Every column is read directly as a long, a String or an int, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
