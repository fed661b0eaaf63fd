/*
 * Stores and reads ZobAcqEntity rows through one Room database handle, which the constructor
 * shares with four prepared SQL helpers: an insert adapter, a delete adapter, an update adapter
 * and a shared delete-everything statement. Each write checks it is not inside a coroutine
 * transaction, opens a transaction, runs one helper, marks success and ends the transaction, so an
 * exception skips the success mark and the write is rolled back. The two reads fill a pooled
 * query, walk a cursor by column name into new entities, then close the cursor and release the
 * query in a finally block.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.melterel.etd.model.database.tables.ZobAcqEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for ZobAcqEntity. Every write runs in its own transaction, and the reads block the
 * calling thread. Rows map to the three columns id, zobId and rensatorTime.
 */
public final class ZobAcqDao_Impl implements ZobAcqDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZobAcqEntity> __insertionAdapterOfZobAcqEntity;

  private final EntityDeletionOrUpdateAdapter<ZobAcqEntity> __deletionAdapterOfZobAcqEntity;

  private final EntityDeletionOrUpdateAdapter<ZobAcqEntity> __updateAdapterOfZobAcqEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZobAcqDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Insert template with REPLACE conflict handling: a row that clashes on a unique key is
    // overwritten instead of failing. The bind slots must follow the column list, 1 = id, 2 =
    // zobId, 3 = rensatorTime.
    this.__insertionAdapterOfZobAcqEntity = new EntityInsertionAdapter<ZobAcqEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ZobAcqEntity` (`id`,`zobId`,`rensatorTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobAcqEntity value) {
        // The id is a nullable Long, so a missing id is bound as SQL NULL instead of being unboxed
        // for bindLong, which would throw.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getZobId());
        statement.bindLong(3, value.getRensatorTime());
      }
    };
    // Deletes by id only; an entity with a null id binds NULL, and since `id = NULL` is never true
    // in SQL, no row is removed.
    this.__deletionAdapterOfZobAcqEntity = new EntityDeletionOrUpdateAdapter<ZobAcqEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ZobAcqEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobAcqEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    // The id is bound twice: slot 1 rewrites the id column and slot 4 picks the row in the WHERE
    // clause, so both come from the same entity and the key stays unchanged. OR ABORT makes a
    // constraint conflict fail the statement with an exception.
    this.__updateAdapterOfZobAcqEntity = new EntityDeletionOrUpdateAdapter<ZobAcqEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ZobAcqEntity` SET `id` = ?,`zobId` = ?,`rensatorTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ZobAcqEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getZobId());
        statement.bindLong(3, value.getRensatorTime());
        if (value.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getId());
        }
      }
    };
    // One compiled statement reused across calls; acquire hands it out and release returns it, so
    // every acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ZobAcqEntity";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is bound and read as a plain long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ZobAcqEntity zobAcq) {
    // Throws if the caller is inside a coroutine-based transaction, where these blocking calls are
    // not allowed, before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZobAcqEntity.insert(zobAcq);
      // Without this mark endTransaction rolls back, so an exception from the insert leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ZobAcqEntity> zobAcqs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if any row fails, none of it is kept.
      __insertionAdapterOfZobAcqEntity.insert(zobAcqs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZobAcqEntity zobAcq) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfZobAcqEntity.handle(zobAcq);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZobAcqEntity zobAcq) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfZobAcqEntity.handle(zobAcq);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ZobAcqEntity getById(final long id) {
    // LIMIT 1 stops after the first match; the second argument to acquire is the placeholder
    // count, here the single id.
    final String _sql = "SELECT * FROM ZobAcqEntity WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZobId = CursorUtil.getColumnIndexOrThrow(_cursor, "zobId");
      final int _cursorIndexOfRensatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rensatorTime");
      final ZobAcqEntity _result;
      // An unknown id gives an empty cursor, so the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // id may be NULL in a row, so it is checked with isNull and kept as a null Long instead of
        // going through getLong.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpZobId;
        _tmpZobId = _cursor.getLong(_cursorIndexOfZobId);
        final long _tmpRensatorTime;
        _tmpRensatorTime = _cursor.getLong(_cursorIndexOfRensatorTime);
        _result = new ZobAcqEntity(_tmpId,_tmpZobId,_tmpRensatorTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when reading throws, returning the
      // query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZobAcqEntity> getAll() {
    final String _sql = "SELECT * FROM ZobAcqEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfZobId = CursorUtil.getColumnIndexOrThrow(_cursor, "zobId");
      final int _cursorIndexOfRensatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rensatorTime");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<ZobAcqEntity> _result = new ArrayList<ZobAcqEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZobAcqEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpZobId;
        _tmpZobId = _cursor.getLong(_cursorIndexOfZobId);
        final long _tmpRensatorTime;
        _tmpRensatorTime = _cursor.getLong(_cursorIndexOfRensatorTime);
        _item = new ZobAcqEntity(_tmpId,_tmpZobId,_tmpRensatorTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
