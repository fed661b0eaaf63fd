/*
 * Implements NotesToHideDao over a RoomDatabase against notes_to_hide_table, where each row holds
 * an int id and one notes column. A QualifiersConverters instance turns the entity's string list
 * into that column's text on insert and back into a list on read, so the two directions must stay
 * matched. insertNotes writes inside a transaction and replaces any existing row with the same
 * key. getNotes returns the row for an id, or null.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesToHideDao_Impl implements NotesToHideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotesToHideEntity> __insertionAdapterOfNotesToHideEntity;

  // Owned by this DAO and used by both the insert binding and getNotes, so encoding and decoding
  // always go through the same converter.
  private final QualifiersConverters __qualifiersConverters = new QualifiersConverters();

  public NotesToHideDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotesToHideEntity = new EntityInsertionAdapter<NotesToHideEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notes_to_hide_table` (`id`,`notes`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotesToHideEntity entity) {
        // id is a primitive int, so there is no null branch; the caller chooses the key, and
        // reusing one overwrites that row.
        statement.bindLong(1, entity.getId());
        final String _tmp = __qualifiersConverters.fromList(entity.getNotes());
        // The converted string goes to bindString, which rejects null in Android's SQLite binding.
        statement.bindString(2, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertNotes(final NotesToHideEntity notesToHideEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotesToHideEntity.insert(notesToHideEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNotes(final int id, final Continuation<? super NotesToHideEntity> $completion) {
    final String _sql = "SELECT * FROM notes_to_hide_table WHERE id = ?";
    // One bind argument: the id, widened to long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NotesToHideEntity>() {
      @Override
      public NotesToHideEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final NotesToHideEntity _result;
          // No matching row gives null; otherwise the stored text is decoded back into a list
          // before the entity is built.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<String> _tmpNotes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfNotes);
            _tmpNotes = __qualifiersConverters.toList(_tmp);
            _result = new NotesToHideEntity(_tmpId,_tmpNotes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled query are both freed even if decoding the notes throws.
          _statement.release();
        }
      }
    }, $completion);
  }
}
