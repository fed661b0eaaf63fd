package cz.melterel.etd.model.database.tables;

import D2.i_2;

import Ia.H_2;

import Ib.l_2;

import Id.a_2;

import Ma.d_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.common2.A_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QualifiersDao_Impl implements QualifiersDao {
  private final RoomDatabase __db;

  private final QualifiersConverters __qualifiersConverters = new QualifiersConverters();

  private final EntityInsertionAdapter<QualifiersEntity> __insertionAdapterOfQualifiersEntity;

  public QualifiersDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQualifiersEntity = new EntityInsertionAdapter<QualifiersEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second insert with the same id overwrites the old qualifiers list
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `qualifiers_table` (`id`,`qualifiers`) VALUES (?,?)";
      }

      @Override
      public void bind(final i_2 statement, final QualifiersEntity entity) {
        // value first, then the 1-based parameter index
        statement.N(entity.getId(), 1);
        // The whole list is stored as one string column, and reads rebuild it with toList, so
        // fromList and toList must stay exact inverses.
        final String _tmp = __qualifiersConverters.fromList(entity.getQualifiers());
        statement.t(2, _tmp);
      }
    };
  }

  @Override
  public Object insertQualifiers(final QualifiersEntity qualifiers,
      final d_2<? super H_2> arg1) {
    return A_2.Z(__db, new Callable<H_2>() {
      @Override
      public H_2 call() {
        // If the insert throws, setTransactionSuccessful is never reached and endTransaction in
        // finally discards the write.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQualifiersEntity.insert(qualifiers);
          __db.setTransactionSuccessful();
          return H_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAll(final d_2<? super List<QualifiersEntity>> arg0) {
    final String _sql = "SELECT * FROM qualifiers_table";
    // Zero bound parameters, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return A_2.a0(__db, false, _cancellationSignal, new Callable<List<QualifiersEntity>>() {
      @Override
      public List<QualifiersEntity> call() {
        final Cursor _cursor = a_2.R(__db, _statement, false);
        try {
          // Columns are found by name, so the order of columns in the table does not matter here.
          final int _cursorIndexOfId = l_2.G(_cursor, "id");
          final int _cursorIndexOfQualifiers = l_2.G(_cursor, "qualifiers");
          // The cursor's row count sizes the list up front. An empty table gives an empty list,
          // not null.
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
          // This runs even when a row fails to convert, so the cursor is never left open.
          _cursor.close();
          _statement.g();
        }
      }
    }, arg0);
  }

  @Override
  public Object getQualifiers(final int id, final d_2<? super QualifiersEntity> arg1) {
    final String _sql = "SELECT * FROM qualifiers_table WHERE id = ?";
    // One parameter, bound next at index 1, matching the single "?" in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, _sql);
    int _argIndex = 1;
    _statement.N(id, _argIndex);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return A_2.a0(__db, false, _cancellationSignal, new Callable<QualifiersEntity>() {
      @Override
      public QualifiersEntity call() {
        final Cursor _cursor = a_2.R(__db, _statement, false);
        try {
          final int _cursorIndexOfId = l_2.G(_cursor, "id");
          final int _cursorIndexOfQualifiers = l_2.G(_cursor, "qualifiers");
          final QualifiersEntity _result;
          // Only the first row is read, since id is the key. With no match the result is null, so
          // callers must handle a missing row.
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
          _statement.g();
        }
      }
    }, arg1);
  }

  // Empty, because the converter is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
