/*
 * Reads and writes qualifiers_table, where each row holds an integer id and a list of strings
 * stored as one text column. A single QualifiersConverters instance turns that list into text on
 * insert and back into a list on read. Each public method wraps its database work in a Callable
 * and hands it to CoroutinesRoom.execute together with the caller's continuation. The insert runs
 * inside an explicit transaction through an insertion adapter built once in the constructor. Each
 * read acquires a pooled RoomSQLiteQuery, walks a cursor, and releases both the cursor and the
 * query when it finishes.
 */
package cz.melterel.etd.model.database.tables;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QualifiersDao_Impl implements QualifiersDao {
  private final RoomDatabase __db;

  // The insert path and both read paths share this converter, so text written by fromList must be
  // text that toList can parse back into the same list.
  private final QualifiersConverters __qualifiersConverters = new QualifiersConverters();

  private final EntityInsertionAdapter<QualifiersEntity> __insertionAdapterOfQualifiersEntity;

  public QualifiersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualifiersEntity = new EntityInsertionAdapter<QualifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that an entity whose id already exists overwrites the stored row
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `qualifiers_table` (`id`,`qualifiers`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final QualifiersEntity entity) {
        // the 1-based parameter index first, then the value
        statement.bindLong(1, entity.getId());
        // The whole qualifiers list is flattened into one string here because the column holds
        // text, not a list.
        final String _tmp = __qualifiersConverters.fromList(entity.getQualifiers());
        statement.bindString(2, _tmp);
      }
    };
  }

  @Override
  public Object insertQualifiers(final QualifiersEntity qualifiers,
      final Continuation<? super Unit> arg1) {
    // The true argument is Room's inTransaction flag for this write; the Callable also opens its
    // own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQualifiersEntity.insert(qualifiers);
          // Without this call, endTransaction in the finally block would roll the insert back; if
          // insert throws, this line is skipped and the row is not kept.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAll(final Continuation<? super List<QualifiersEntity>> arg0) {
    final String _sql = "SELECT * FROM qualifiers_table";
    // The query has zero bind arguments. The pooled query must be released exactly once, which the
    // finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QualifiersEntity>>() {
      @Override
      public List<QualifiersEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, and a missing column throws
          // instead of reading the wrong slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQualifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifiers");
          // The list is presized to the row count, so an empty table returns an empty list, not
          // null.
          final List<QualifiersEntity> _result = new ArrayList<QualifiersEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QualifiersEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<String> _tmpQualifiers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQualifiers);
            _tmpQualifiers = __qualifiersConverters.toList(_tmp);
            _item = new QualifiersEntity(_tmpId,_tmpQualifiers);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally keeps both from leaking when a
          // converter call or cursor read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getQualifiers(final int id, final Continuation<? super QualifiersEntity> arg1) {
    final String _sql = "SELECT * FROM qualifiers_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes into the single ? placeholder, which is 1-based, before the query is run.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QualifiersEntity>() {
      @Override
      public QualifiersEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQualifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifiers");
          final QualifiersEntity _result;
          // Only the first matching row is read; when no row has this id the method yields null,
          // so callers must handle a missing entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<String> _tmpQualifiers;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQualifiers);
            _tmpQualifiers = __qualifiersConverters.toList(_tmp);
            _result = new QualifiersEntity(_tmpId,_tmpQualifiers);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // This class needs no converters from outside because it creates QualifiersConverters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
