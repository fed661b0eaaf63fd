/*
 * Implements the acquainted-records DAO over Room. Each write runs in its own transaction through
 * CoroutinesRoom.execute. A statement that throws skips setTransactionSuccessful, so the table is
 * left as it was. The insert, update and delete adapters and the two shared delete statements are
 * built once in the constructor and reused on every call. Reads turn a pooled query into a Flow
 * that runs it again whenever spo_items_acquainted changes, and map each row through read.
 */
package cz.melterel.etd.spo.model.database.entity;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO over spo_items_acquainted (id, name), in the shape of the other generated DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SPOAcquaintedDao_Impl implements SPOAcquaintedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SPOAcquaintedEntity> __insertionAdapterOfSPOAcquaintedEntity;

  private final EntityDeletionOrUpdateAdapter<SPOAcquaintedEntity> __deletionAdapterOfSPOAcquaintedEntity;

  private final EntityDeletionOrUpdateAdapter<SPOAcquaintedEntity> __updateAdapterOfSPOAcquaintedEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRecordId;

  public SPOAcquaintedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Serves both insert and insertAll; the query text is prepared once and then bound per entity.
    this.__insertionAdapterOfSPOAcquaintedEntity = new EntityInsertionAdapter<SPOAcquaintedEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id. Example: stored (3, "a"),
        // then inserting (0, "a") removes row 3 through the unique name index and leaves one row
        // "a" under a new id.
        return "INSERT OR REPLACE INTO `spo_items_acquainted` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SPOAcquaintedEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
      }
    };
    // Only the id is bound, so delete removes the row with the entity's id whatever its name
    // holds.
    this.__deletionAdapterOfSPOAcquaintedEntity = new EntityDeletionOrUpdateAdapter<SPOAcquaintedEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `spo_items_acquainted` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SPOAcquaintedEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSPOAcquaintedEntity = new EntityDeletionOrUpdateAdapter<SPOAcquaintedEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: if the new name already belongs to another row, the unique index makes the
        // statement throw, and update's transaction rolls back. An id with no row changes nothing.
        return "UPDATE OR ABORT `spo_items_acquainted` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SPOAcquaintedEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        // The WHERE id is the same value as the SET id, so update never moves a row to another id.
        statement.bindLong(3, entity.getId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each call must release its
    // statement afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM spo_items_acquainted";
      }
    };
    this.__preparedStmtOfDeleteByRecordId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM spo_items_acquainted WHERE name = ?";
      }
    };
  }

  @Override
  public Object insert(final SPOAcquaintedEntity entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Returns the new row's id, even when REPLACE first removed an older row with the same
          // name.
          final Long _result = __insertionAdapterOfSPOAcquaintedEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<SPOAcquaintedEntity> entities,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Returns one id per entity, in list order. The list is committed as a whole or not at
          // all. Two entities with the same name leave only the later one in the table.
          final List<Long> _result = __insertionAdapterOfSPOAcquaintedEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final SPOAcquaintedEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows; that count is dropped, so a caller cannot
          // tell whether the id matched a row.
          __updateAdapterOfSPOAcquaintedEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final SPOAcquaintedEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // As with update, the deleted-row count is dropped, so an id with no row passes
          // silently.
          __deletionAdapterOfSPOAcquaintedEntity.handle(entity);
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
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // Released in the outer finally, so the shared statement is freed even if the delete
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
    }, continuation);
  }

  @Override
  public Object deleteByRecordId(final String recordId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRecordId.acquire();
        // Because the name index is unique, this removes at most one row.
        _stmt.bindString(1, recordId);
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
          __preparedStmtOfDeleteByRecordId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<SPOAcquaintedEntity>> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spo_items_acquainted", 0);
    // The table name makes the Flow run call again and emit a fresh list after each committed
    // change to spo_items_acquainted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spo_items_acquainted"}, new Callable<List<SPOAcquaintedEntity>>() {
      @Override
      public List<SPOAcquaintedEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SPOAcquaintedEntity> _result = new ArrayList<SPOAcquaintedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused on every re-run of the Flow, so it goes back to the pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<SPOAcquaintedEntity> getById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM spo_items_acquainted WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"spo_items_acquainted"}, new Callable<SPOAcquaintedEntity>() {
      @Override
      public SPOAcquaintedEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Emits null when no row has this id, including after the row is deleted.
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static SPOAcquaintedEntity read(final Cursor _cursor) {
    // Column indexes are looked up by name for every row; getColumnIndexOrThrow throws if a column
    // is missing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    return new SPOAcquaintedEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName));
  }

  // Both columns are plain long and text, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
