/*
 * Room data access for bug reports and their attached files, run against the RoomDatabase passed
 * to the constructor. Each query or write runs as a coroutine through CoroutinesRoom.execute,
 * which runs a Callable off the caller's thread and resumes the continuation with its result.
 * Every Callable opens a transaction and commits only if its body finishes. Inserts and deletes go
 * through three adapters built once in the constructor, each pairing an SQL template with a bind
 * method. Reading reports with files makes two passes over one cursor: it gathers report ids,
 * loads their files with a separate IN query, then builds the combined objects.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.StringUtil;
import androidx.room.RoomDatabaseKt;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.melterel.etd.main.fragments.bugreports.model.BugReportDTO;
import cz.melterel.etd.model.database.tables.BugReportEntity;
import cz.melterel.etd.model.database.tables.BugReportFileEntity;
import cz.melterel.etd.model.database.tables.BugReportWithFiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BugReportDao_Impl implements BugReportDao {
  // Every adapter and query in the class runs against this database, and each transaction is begun
  // and ended on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BugReportEntity> __insertionAdapterOfBugReportEntity;

  private final EntityInsertionAdapter<BugReportFileEntity> __insertionAdapterOfBugReportFileEntity;

  private final EntityDeletionOrUpdateAdapter<BugReportEntity> __deletionAdapterOfBugReportEntity;

  // Builds the three statement adapters once. Each binds entity fields by 1-based position, in the
  // same order as the columns named in its SQL.
  public BugReportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBugReportEntity = new EntityInsertionAdapter<BugReportEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif sends a bound id of 0 as NULL rather than 0. OR ABORT makes a constraint conflict
        // fail the statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `bug_reports` (`id`,`sender`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BugReportEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSender());
      }
    };
    this.__insertionAdapterOfBugReportFileEntity = new EntityInsertionAdapter<BugReportFileEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Follows the same id rule as the report insert. reportId is bound as given and links the
        // file row to a report by that report's id.
        return "INSERT OR ABORT INTO `bug_report_files` (`id`,`reportId`,`comment`,`fileName`,`file`,`contentType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BugReportFileEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReportId());
        statement.bindString(3, entity.getComment());
        statement.bindString(4, entity.getFileName());
        statement.bindString(5, entity.getFile());
        statement.bindString(6, entity.getContentType());
      }
    };
    this.__deletionAdapterOfBugReportEntity = new EntityDeletionOrUpdateAdapter<BugReportEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by id alone, so only the entity's id matters here. An id with no
        // matching row deletes nothing and raises no error.
        return "DELETE FROM `bug_reports` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BugReportEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object deleteIfExists(final BugReportDTO bugReport, final Continuation<? super Unit> $completion) {
    // Runs the interface's default deleteIfExists body inside withTransaction, so every DAO call
    // that body makes commits or rolls back as one unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BugReportDao.DefaultImpls.deleteIfExists(BugReportDao_Impl.this, bugReport, __cont), $completion);
  }

  @Override
  public Object deleteReport(final BugReportEntity bugReport,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfBugReportEntity.handle(bugReport);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllBugReportDTOs(final Continuation<? super List<BugReportDTO>> $completion) {
    // Calls the interface's default body directly, without the withTransaction wrapper that
    // deleteIfExists and insertBugReportWithFiles use.
    return BugReportDao.DefaultImpls.getAllBugReportDTOs(BugReportDao_Impl.this, $completion);
  }

  @Override
  public Object getAllReportsWithFiles(
      final Continuation<? super List<BugReportWithFiles>> continuation) {
    final String _sql = "SELECT * FROM bug_reports";
    // The query has no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BugReportWithFiles>>() {
      @Override
      @NonNull
      public List<BugReportWithFiles> call() throws Exception {
        // The report read and the file query share one transaction, so the files are read against
        // the same set of reports.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final LongSparseArray<ArrayList<BugReportFileEntity>> _collectionFiles = new LongSparseArray<ArrayList<BugReportFileEntity>>();
            // First pass stores one empty list per distinct report id. A duplicate id finds its
            // list already present, so both rows later share that list.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              final int _index = _collectionFiles.indexOfKey(_tmpKey);
              final boolean _containsKey = _index >= 0;
              if (!_containsKey) {
                _collectionFiles.put(_tmpKey, new ArrayList<BugReportFileEntity>());
              }
            }
            // Rewinds to before the first row, so the second loop's first moveToNext lands on row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The map holds the same list objects that the second pass
            // reads.
            __fetchRelationshipbugReportFilesAsczCdisEtdModelDatabaseTablesBugReportFileEntity(_collectionFiles);
            final List<BugReportWithFiles> _result = new ArrayList<BugReportWithFiles>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BugReportEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpSender;
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
              _item = new BugReportEntity(_tmpId,_tmpSender);
              final ArrayList<BugReportFileEntity> _tmpFilesCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              // This lookup cannot miss, because the first pass stored a list for every id in the
              // cursor. A report with no files gets an empty list.
              _tmpFilesCollection = _collectionFiles.get(_tmpKey_1);
              final BugReportWithFiles _item_1;
              _item_1 = new BugReportWithFiles(_item,_tmpFilesCollection);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is acquired once per call, so it is released here together with the
            // cursor.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBugReportBySender(final String sender,
      final Continuation<? super BugReportEntity> continuation) {
    final String _sql = "SELECT * FROM bug_reports WHERE sender = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sender is bound on the calling thread, before the work is handed to CoroutinesRoom.
    _statement.bindString(_argIndex, sender);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BugReportEntity>() {
      @Override
      @Nullable
      public BugReportEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
            final BugReportEntity _result;
            // Only the first matching row is read and any further rows with the same sender are
            // ignored. With no match the result is null.
            if (_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpSender;
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
              _result = new BugReportEntity(_tmpId,_tmpSender);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBugReport(final BugReportEntity bugReport,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite row id of the newly inserted row.
          final Long _result = __insertionAdapterOfBugReportEntity.insertAndReturnId(bugReport);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBugReportFiles(final List<BugReportFileEntity> files,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All files are inserted under one transaction. If any insert aborts, the exception
          // skips setTransactionSuccessful and none of the list is kept. An empty list inserts
          // nothing.
          __insertionAdapterOfBugReportFileEntity.insert(files);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBugReportWithFiles(final BugReportDTO bugReport,
      final Continuation<? super Unit> $completion) {
    // The default body runs inside withTransaction, so all writes that body makes succeed or fail
    // together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BugReportDao.DefaultImpls.insertBugReportWithFiles(BugReportDao_Impl.this, bugReport, __cont), $completion);
  }

  /** The transaction body of insertBugReportWithFiles, as VehicleListLambda kind 1 runs it. */
  public static Object insertReport(BugReportDao_Impl dao, BugReportDTO bugReport,
      Continuation<Object> $completion) {
    // Opens no transaction of its own, so the writes are atomic only if the caller already holds
    // one.
    return BugReportDao.DefaultImpls.insertBugReportWithFiles(dao, bugReport, $completion);
  }

  // Adds to each list in the map the file rows whose reportId equals that list's key. It changes
  // the lists in place and returns nothing.
  private void __fetchRelationshipbugReportFilesAsczCdisEtdModelDatabaseTablesBugReportFileEntity(
      @NonNull final LongSparseArray<ArrayList<BugReportFileEntity>> _map) {
    // There is nothing to load for an empty map.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      // Too many keys for one query: fetch in chunks of 999
      final LongSparseArray<ArrayList<BugReportFileEntity>> _tmpMap = new LongSparseArray<ArrayList<BugReportFileEntity>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _chunkSize = 0;
      // For example, 2500 keys run as chunks of 999, 999 and 502. The chunk map holds the same
      // list objects as _map, so filling them fills the originals, and clear only drops the
      // chunk's references.
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        if (++_chunkSize == 999) {
          __fetchRelationshipbugReportFilesAsczCdisEtdModelDatabaseTablesBugReportFileEntity(_tmpMap);
          _tmpMap.clear();
          _chunkSize = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of 999, the loop
      // has already flushed everything.
      if (_chunkSize > 0) {
        __fetchRelationshipbugReportFilesAsczCdisEtdModelDatabaseTablesBugReportFileEntity(_tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`reportId`,`comment`,`fileName`,`file`,`contentType` FROM `bug_report_files` WHERE `reportId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated ? per key, so the argument count equals the map size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the map's ascending key order, into slots 1 through n.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      // Without a reportId column no row can be matched to a list, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions hold because the SELECT names the six columns in exactly this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfReportId = 1;
      final int _cursorIndexOfComment = 2;
      final int _cursorIndexOfFileName = 3;
      final int _cursorIndexOfFile = 4;
      final int _cursorIndexOfContentType = 5;
      while (_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_itemKeyIndex);
        final ArrayList<BugReportFileEntity> _tmpRelation = _map.get(_key);
        // Rows whose reportId has no list in the map are skipped.
        if (_tmpRelation != null) {
          final BugReportFileEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpReportId;
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          final String _tmpComment;
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpFile;
          _tmpFile = _cursor.getString(_cursorIndexOfFile);
          final String _tmpContentType;
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          _item_1 = new BugReportFileEntity(_tmpId,_tmpReportId,_tmpComment,_tmpFileName,_tmpFile,_tmpContentType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // These queries need no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
