/*
 * Stores and reads SPOCheckedEntity rows through Room, one row per lookup by trIdent. The
 * constructor prepares an insert adapter and a reusable UPDATE on the shared database. insert and
 * updateIsCheckedByTrIdent run as transactions through CoroutinesRoom. getByTrIdent binds its
 * argument to a pooled query and maps at most one row back. The checked flag is stored as 0/1 and
 * read back with a non-zero test.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.tables.SPOCheckedEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SPOCheckedDao_Impl implements SPOCheckedDao {
  private final RoomDatabase __db;

  // Compiled once, then rebound for each entity passed to insert.
  private final EntityInsertionAdapter<SPOCheckedEntity> __insertionAdapterOfSPOCheckedEntity;

  // Cached UPDATE statement. acquire() and release() bracket each use so that later calls can
  // reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsCheckedByTrIdent;

  public SPOCheckedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSPOCheckedEntity = new EntityInsertionAdapter<SPOCheckedEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: when the new row clashes with an existing row on a unique constraint, SQLite
        // deletes the old row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `SPOCheckedEntity` (`id`,`trIdent`,`isChecked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SPOCheckedEntity entity) {
        // A null id is bound as SQL NULL. Position 2 is trIdent and position 3 is the flag.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getTrIdent());
        // true is stored as 1 and false as 0.
        final int _tmp = entity.isChecked() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfUpdateIsCheckedByTrIdent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new flag and placeholder 2 is the trIdent to match. The binding
        // order in updateIsCheckedByTrIdent must follow this order.
        final String _query = "UPDATE SPOCheckedEntity SET isChecked = ? WHERE trIdent = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SPOCheckedEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Unit>() {
          @Override
          @NonNull
          public Unit call() throws Exception {
            // The single insert is wrapped in a transaction, so a thrown error leaves the table
            // unchanged.
            __db.beginTransaction();
            try {
              __insertionAdapterOfSPOCheckedEntity.insert(entity);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object updateIsCheckedByTrIdent(final String trIdent, final boolean checked,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new java.util.concurrent.Callable<Integer>() {
          @Override
          @NonNull
          public Integer call() throws Exception {
            // The statement is acquired before the try, so the outer finally always returns it to
            // the cache.
            final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCheckedByTrIdent.acquire();
            int _argIndex = 1;
            // For example, checked true binds 1 at index 1, then trIdent binds at index 2.
            final int _tmp = checked ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindString(_argIndex, trIdent);
            try {
              __db.beginTransaction();
              try {
                // The number of rows changed becomes the result. It is 0 when no row has this
                // trIdent, and more than 1 if several rows share it.
                final Integer _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
              } finally {
                __db.endTransaction();
              }
            } finally {
              __preparedStmtOfUpdateIsCheckedByTrIdent.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object getByTrIdent(final String trIdent,
      final Continuation<? super SPOCheckedEntity> continuation) {
    // LIMIT 1 keeps the cursor to a single row even if several rows share the trIdent.
    final String _sql = "SELECT * FROM SPOCheckedEntity WHERE trIdent = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trIdent);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<SPOCheckedEntity>() {
          @Override
          @Nullable
          public SPOCheckedEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfTrIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "trIdent");
              final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
              final SPOCheckedEntity _result;
              // No matching row leaves the result null, and that null is passed to the
              // continuation.
              if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpTrIdent;
                _tmpTrIdent = _cursor.getString(_cursorIndexOfTrIdent);
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                // Any non-zero stored value becomes true.
                _tmpIsChecked = _tmp != 0;
                _result = new SPOCheckedEntity(_tmpId,_tmpTrIdent,_tmpIsChecked);
              } else {
                _result = null;
              }
              return _result;
            } finally {
              // The cursor is closed first, then the pooled query is released. Both run even if
              // mapping fails.
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for id, trIdent or the 0/1 flag.
    return Collections.emptyList();
  }
}
