/*
 * Implements `UserDao` on a Room database by routing each operation through `CoroutinesRoom`. The
 * constructor builds every write helper against `__db`: two entity adapters that bind all fifteen
 * columns, and two shared statements for the bulk JWT clear and the table wipe. Write methods run
 * their helper inside a begin/mark-successful/end transaction on `CoroutinesRoom.execute`, so the
 * calling coroutine suspends until the write finishes. `getUser` and `getAllUsers` copy cursor
 * columns into `UserEntity` objects, first through the four-argument constructor and then through
 * setters. The two `Flow` methods re-run a one-column query whenever the `UserEntity` table
 * changes, and release their pooled statement only when the callable is finalized.
 */
package cz.melterel.etd.model.database.daos;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

import cz.melterel.etd.model.database.tables.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
    /**
     * Database shared by every adapter, statement and query in this class; transactions begin and
     * end on it.
     */
    private final RoomDatabase __db;

    /**
     * Inserts one entity with `INSERT OR ABORT`, so a constraint conflict aborts the statement and
     * throws, which leaves `insertUser`'s transaction unmarked and rolled back.
     */
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    /**
     * Rewrites every column of the row whose `id` equals the entity's id; used only by
     * `updateEntity`.
     */
    private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

    /**
     * Shared statement that nulls the JWT columns on every row, since its query has no `WHERE`
     * clause; acquired and released around each `deleteJwtToken` call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteJwtToken;

    /**
     * Shared statement that deletes every row of `UserEntity` while leaving the table itself in
     * place.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public UserDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous adapter and statement below receives `__db`, so it prepares its SQL
        // against this database.
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order in this list fixes the placeholder indexes 1 to 15 used in
                // `bind` below, so adding or reordering a column means changing both together.
                return "INSERT OR ABORT INTO `UserEntity` (`sapid`,`tabletNumber`,`token`,`expiration`,`id`,`jmeno`,`jmenoId`,`mail`,`prijmeni`,`telefon`,`titul`,`titul2`,`firebaseToken`,`jwtToken`,`jwtExpiration`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final UserEntity entity) {
                // Each getter is checked for null first and bound as SQL NULL, because
                // `bindString` and `bindLong` need a value and unboxing a null `Long` for
                // `bindLong` would throw `NullPointerException`.
                if (entity.getSapid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSapid());
                }
                if (entity.getTabletNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTabletNumber());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getToken());
                }
                // `expiration` is a boxed `Long`, so the null check must come before `bindLong`
                // unboxes it to a primitive.
                if (entity.getExpiration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getExpiration());
                }
                // `id` is bound like any other column; a null id is written as NULL rather than
                // left out of the column list.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getId());
                }
                if (entity.getJmeno() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJmeno());
                }
                if (entity.getJmenoId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getJmenoId());
                }
                if (entity.getMail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMail());
                }
                if (entity.getPrijmeni() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPrijmeni());
                }
                if (entity.getTelefon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTelefon());
                }
                if (entity.getTitul() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTitul());
                }
                if (entity.getTitul2() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitul2());
                }
                if (entity.getFirebaseToken() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFirebaseToken());
                }
                if (entity.getJwtToken() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getJwtToken());
                }
                // Index 15 is the last placeholder and matches `jwtExpiration`, the fifteenth
                // column of the insert.
                if (entity.getJwtExpiration() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getJwtExpiration());
                }
            }
        };
        // The update adapter's `handle` runs this statement once for the given entity and reports
        // how many rows it changed.
        this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                // The statement has sixteen placeholders: fifteen `SET` values in insert order,
                // then the id again for `WHERE`, so the row keeps its id while all other columns
                // are overwritten.
                return "UPDATE OR ABORT `UserEntity` SET `sapid` = ?,`tabletNumber` = ?,`token` = ?,`expiration` = ?,`id` = ?,`jmeno` = ?,`jmenoId` = ?,`mail` = ?,`prijmeni` = ?,`telefon` = ?,`titul` = ?,`titul2` = ?,`firebaseToken` = ?,`jwtToken` = ?,`jwtExpiration` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final UserEntity entity) {
                // Indexes 1 to 15 follow exactly the same column mapping as the insertion
                // adapter's `bind`.
                if (entity.getSapid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSapid());
                }
                if (entity.getTabletNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTabletNumber());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getToken());
                }
                if (entity.getExpiration() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getExpiration());
                }
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getId());
                }
                if (entity.getJmeno() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getJmeno());
                }
                if (entity.getJmenoId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getJmenoId());
                }
                if (entity.getMail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMail());
                }
                if (entity.getPrijmeni() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPrijmeni());
                }
                if (entity.getTelefon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTelefon());
                }
                if (entity.getTitul() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTitul());
                }
                if (entity.getTitul2() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTitul2());
                }
                if (entity.getFirebaseToken() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFirebaseToken());
                }
                if (entity.getJwtToken() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getJwtToken());
                }
                if (entity.getJwtExpiration() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getJwtExpiration());
                }
                // parameter of the WHERE `id` = ? clause
                if (entity.getId() == null) {
                    // With a null id the clause becomes `id = NULL`, which is never true in SQL,
                    // so such an entity updates no rows and raises no error.
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getId());
                }
            }
        };
        // The statement is created once here but compiled lazily; `acquire` hands it out and
        // `release` returns it for the next call.
        this.__preparedStmtOfDeleteJwtToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no `WHERE` clause, every stored row loses its JWT token and expiration,
                // while the cookie `token` and all other columns stay as they are.
                final String _query = "UPDATE UserEntity SET jwtToken = NULL, jwtExpiration = NULL";
                return _query;
            }
        };
        // Deleting with no condition empties the table; on an already empty table it affects 0
        // rows and does not fail.
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserEntity";
                return _query;
            }
        };
    }

    /**
     * `CoroutinesRoom.execute` with `true` runs the callable as a write away from the caller's
     * thread and suspends the coroutine; the returned `Object` follows the Kotlin suspend
     * convention for the continuation.
     */
    @Override
    public Object insertUser(final UserEntity user, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // `endTransaction` commits only if `setTransactionSuccessful` was reached, so an
                // exception from `insert` skips that call and the `finally` rolls the insert back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserEntity.insert(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspends until the single-row update finishes; the changed-row count from `handle` is
     * dropped, so an entity whose id matches no row changes nothing without any error.
     */
    @Override
    public Object updateEntity(final UserEntity user, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The same begin/mark/end pattern as `insertUser`: a failure inside `handle`
                // leaves the transaction unmarked and rolls it back.
                __db.beginTransaction();
                try {
                    __updateAdapterOfUserEntity.handle(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Acquires the shared statement before opening the transaction and releases it in the outer
     * `finally`. Because of this order, the statement goes back for reuse even when the
     * transaction body throws.
     */
    @Override
    public Object deleteJwtToken(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteJwtToken.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The affected-row count is discarded. For example, with two stored users
                        // both rows are cleared, and with none the call returns normally.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Ends the transaction before the outer `finally` releases the statement,
                        // so the statement is never returned while still running inside an open
                        // transaction.
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteJwtToken.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same acquire, transaction, release nesting as `deleteJwtToken`, but with the
     * unconditional `DELETE`.
     */
    @Override
    public Object nukeTable(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // After this commits, every `Flow` from `getCookieToken` or `getJwtToken`
                        // sees a table change and re-runs, emitting null because no row remains.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfNukeTable.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns at most one full row. The query has no `ORDER BY`, so when several rows exist the
     * SQL does not fix which one comes back.
     */
    @Override
    public Object getUser(final Continuation<? super UserEntity> continuation) {
        final String _sql = "SELECT * FROM UserEntity LIMIT 1";
        // Takes a pooled query object with 0 bind arguments; it must be released after use, which
        // the `finally` block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to `CoroutinesRoom.execute` so that cancelling the calling coroutine can signal
        // the running read.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // `false` marks this as a read that runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
            @Override
            public UserEntity call() {
                // The cursor is read in place and closed in the `finally` block whether mapping
                // succeeds or throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read;
                    // `getColumnIndexOrThrow` throws if the result lacks a named column, so a
                    // table missing any of these fifteen columns fails here.
                    final int _cursorIndexOfSapid = CursorUtil.getColumnIndexOrThrow(_cursor, "sapid");
                    final int _cursorIndexOfTabletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletNumber");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfJmeno = CursorUtil.getColumnIndexOrThrow(_cursor, "jmeno");
                    final int _cursorIndexOfJmenoId = CursorUtil.getColumnIndexOrThrow(_cursor, "jmenoId");
                    final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
                    final int _cursorIndexOfPrijmeni = CursorUtil.getColumnIndexOrThrow(_cursor, "prijmeni");
                    final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
                    final int _cursorIndexOfTitul = CursorUtil.getColumnIndexOrThrow(_cursor, "titul");
                    final int _cursorIndexOfTitul2 = CursorUtil.getColumnIndexOrThrow(_cursor, "titul2");
                    final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
                    final int _cursorIndexOfJwtToken = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtToken");
                    final int _cursorIndexOfJwtExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtExpiration");
                    final UserEntity _result;
                    // `moveToFirst` is false on an empty table, which takes the `else` branch, so
                    // callers receive null rather than an empty entity.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSapid;
                        // Each column is tested with `isNull` before `getString` or `getLong`.
                        // What those getters do on NULL is left to the cursor implementation, so
                        // the explicit test keeps a stored NULL as Java null, distinct from 0 or
                        // an empty string.
                        if (_cursor.isNull(_cursorIndexOfSapid)) {
                            _tmpSapid = null;
                        } else {
                            _tmpSapid = _cursor.getString(_cursorIndexOfSapid);
                        }
                        final String _tmpTabletNumber;
                        if (_cursor.isNull(_cursorIndexOfTabletNumber)) {
                            _tmpTabletNumber = null;
                        } else {
                            _tmpTabletNumber = _cursor.getString(_cursorIndexOfTabletNumber);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final Long _tmpExpiration;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmpExpiration = null;
                        } else {
                            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
                        }
                        // The constructor takes only the first four columns; the other eleven are
                        // applied through setters afterwards, in the same order as their columns.
                        _result = new UserEntity(_tmpSapid,_tmpTabletNumber,_tmpToken,_tmpExpiration);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        // `id` is read as a boxed `Long`, so a NULL id stays null instead of
                        // becoming 0.
                        _result.setId(_tmpId);
                        final String _tmpJmeno;
                        if (_cursor.isNull(_cursorIndexOfJmeno)) {
                            _tmpJmeno = null;
                        } else {
                            _tmpJmeno = _cursor.getString(_cursorIndexOfJmeno);
                        }
                        _result.setJmeno(_tmpJmeno);
                        final String _tmpJmenoId;
                        if (_cursor.isNull(_cursorIndexOfJmenoId)) {
                            _tmpJmenoId = null;
                        } else {
                            _tmpJmenoId = _cursor.getString(_cursorIndexOfJmenoId);
                        }
                        _result.setJmenoId(_tmpJmenoId);
                        final String _tmpMail;
                        if (_cursor.isNull(_cursorIndexOfMail)) {
                            _tmpMail = null;
                        } else {
                            _tmpMail = _cursor.getString(_cursorIndexOfMail);
                        }
                        _result.setMail(_tmpMail);
                        final String _tmpPrijmeni;
                        if (_cursor.isNull(_cursorIndexOfPrijmeni)) {
                            _tmpPrijmeni = null;
                        } else {
                            _tmpPrijmeni = _cursor.getString(_cursorIndexOfPrijmeni);
                        }
                        _result.setPrijmeni(_tmpPrijmeni);
                        final String _tmpTelefon;
                        if (_cursor.isNull(_cursorIndexOfTelefon)) {
                            _tmpTelefon = null;
                        } else {
                            _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
                        }
                        _result.setTelefon(_tmpTelefon);
                        final String _tmpTitul;
                        if (_cursor.isNull(_cursorIndexOfTitul)) {
                            _tmpTitul = null;
                        } else {
                            _tmpTitul = _cursor.getString(_cursorIndexOfTitul);
                        }
                        _result.setTitul(_tmpTitul);
                        final String _tmpTitul2;
                        if (_cursor.isNull(_cursorIndexOfTitul2)) {
                            _tmpTitul2 = null;
                        } else {
                            _tmpTitul2 = _cursor.getString(_cursorIndexOfTitul2);
                        }
                        _result.setTitul2(_tmpTitul2);
                        final String _tmpFirebaseToken;
                        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                            _tmpFirebaseToken = null;
                        } else {
                            _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                        }
                        _result.setFirebaseToken(_tmpFirebaseToken);
                        final String _tmpJwtToken;
                        if (_cursor.isNull(_cursorIndexOfJwtToken)) {
                            _tmpJwtToken = null;
                        } else {
                            _tmpJwtToken = _cursor.getString(_cursorIndexOfJwtToken);
                        }
                        _result.setJwtToken(_tmpJwtToken);
                        final Long _tmpJwtExpiration;
                        if (_cursor.isNull(_cursorIndexOfJwtExpiration)) {
                            _tmpJwtExpiration = null;
                        } else {
                            _tmpJwtExpiration = _cursor.getLong(_cursorIndexOfJwtExpiration);
                        }
                        // `jwtExpiration` is the last column; once set, the entity holds every
                        // stored value of the row.
                        _result.setJwtExpiration(_tmpJwtExpiration);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the pooled query object. Each `getUser` call
                    // acquires its own `_statement`, so releasing it here cannot affect another
                    // call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Emits the cookie `token` of the first row, and re-emits whenever the `UserEntity` table
     * changes; an empty table or a NULL token both emit null.
     */
    @Override
    public Flow getCookieToken() {
        final String _sql = "SELECT token FROM UserEntity LIMIT 1";
        // Acquired once per `Flow`, not once per emission; every re-run of the callable reuses
        // this same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array lists `UserEntity` so that writes to it re-run the query. For
        // example, after `nukeTable` the next emission is null.
        return CoroutinesRoom.createFlow(__db, false, new String[]{
            "UserEntity"}, new Callable<String>() {
            @Override
            public String call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // Column index 0 is used directly because the query selects only `token`.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        // No row at all and a row with a NULL token produce the same null
                        // emission, so subscribers cannot tell them apart.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must survive for later re-runs
                    // of this callable.
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when the callable itself is finalized, since the
            // `Flow` may query many times before that happens.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The same single-column `Flow` pattern as `getCookieToken`, reading `jwtToken`. After
     * `deleteJwtToken` commits, it re-emits null while the row and its cookie token remain.
     */
    @Override
    public Flow getJwtToken() {
        final String _sql = "SELECT jwtToken FROM UserEntity LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{
            "UserEntity"}, new Callable<String>() {
            @Override
            public String call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // The value is read from index 0 because `jwtToken` is the only selected
                        // column; a NULL value is emitted as null.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement stays open for later emissions and is released in `finalize`
                    // below.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releases the pooled query once the callable is finalized; until then `call` may
                // run again on each table change.
                _statement.release();
            }
        });
    }

    /**
     * Reads every row, without `ORDER BY`, as a list of fully populated entities, using the same
     * cancellable read path as `getUser`.
     */
    @Override
    public Object getAllUsers(final Continuation<? super List<UserEntity>> continuation) {
        final String _sql = "SELECT * FROM UserEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // `false` again marks a read outside a transaction; the signal lets the calling
        // coroutine's cancellation reach the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserEntity>>() {
            @Override
            public List<UserEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once and reused for every row; a missing column
                    // throws before any row is mapped.
                    final int _cursorIndexOfSapid = CursorUtil.getColumnIndexOrThrow(_cursor, "sapid");
                    final int _cursorIndexOfTabletNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletNumber");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfJmeno = CursorUtil.getColumnIndexOrThrow(_cursor, "jmeno");
                    final int _cursorIndexOfJmenoId = CursorUtil.getColumnIndexOrThrow(_cursor, "jmenoId");
                    final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
                    final int _cursorIndexOfPrijmeni = CursorUtil.getColumnIndexOrThrow(_cursor, "prijmeni");
                    final int _cursorIndexOfTelefon = CursorUtil.getColumnIndexOrThrow(_cursor, "telefon");
                    final int _cursorIndexOfTitul = CursorUtil.getColumnIndexOrThrow(_cursor, "titul");
                    final int _cursorIndexOfTitul2 = CursorUtil.getColumnIndexOrThrow(_cursor, "titul2");
                    final int _cursorIndexOfFirebaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseToken");
                    final int _cursorIndexOfJwtToken = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtToken");
                    final int _cursorIndexOfJwtExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "jwtExpiration");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // not null, unlike `getUser`.
                    final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
                    // A fresh cursor starts before the first row, so `moveToNext` visits each row
                    // exactly once; with three rows the loop runs three times.
                    while (_cursor.moveToNext()) {
                        final UserEntity _item;
                        final String _tmpSapid;
                        // Each column gets the same `isNull` test as in `getUser`, so a NULL value
                        // stays Java null instead of becoming 0 or an empty string.
                        if (_cursor.isNull(_cursorIndexOfSapid)) {
                            _tmpSapid = null;
                        } else {
                            _tmpSapid = _cursor.getString(_cursorIndexOfSapid);
                        }
                        final String _tmpTabletNumber;
                        if (_cursor.isNull(_cursorIndexOfTabletNumber)) {
                            _tmpTabletNumber = null;
                        } else {
                            _tmpTabletNumber = _cursor.getString(_cursorIndexOfTabletNumber);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final Long _tmpExpiration;
                        if (_cursor.isNull(_cursorIndexOfExpiration)) {
                            _tmpExpiration = null;
                        } else {
                            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
                        }
                        // As in `getUser`, the four constructor columns come first and the rest
                        // are applied through setters.
                        _item = new UserEntity(_tmpSapid,_tmpTabletNumber,_tmpToken,_tmpExpiration);
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpJmeno;
                        if (_cursor.isNull(_cursorIndexOfJmeno)) {
                            _tmpJmeno = null;
                        } else {
                            _tmpJmeno = _cursor.getString(_cursorIndexOfJmeno);
                        }
                        _item.setJmeno(_tmpJmeno);
                        final String _tmpJmenoId;
                        if (_cursor.isNull(_cursorIndexOfJmenoId)) {
                            _tmpJmenoId = null;
                        } else {
                            _tmpJmenoId = _cursor.getString(_cursorIndexOfJmenoId);
                        }
                        _item.setJmenoId(_tmpJmenoId);
                        final String _tmpMail;
                        if (_cursor.isNull(_cursorIndexOfMail)) {
                            _tmpMail = null;
                        } else {
                            _tmpMail = _cursor.getString(_cursorIndexOfMail);
                        }
                        _item.setMail(_tmpMail);
                        final String _tmpPrijmeni;
                        if (_cursor.isNull(_cursorIndexOfPrijmeni)) {
                            _tmpPrijmeni = null;
                        } else {
                            _tmpPrijmeni = _cursor.getString(_cursorIndexOfPrijmeni);
                        }
                        _item.setPrijmeni(_tmpPrijmeni);
                        final String _tmpTelefon;
                        if (_cursor.isNull(_cursorIndexOfTelefon)) {
                            _tmpTelefon = null;
                        } else {
                            _tmpTelefon = _cursor.getString(_cursorIndexOfTelefon);
                        }
                        _item.setTelefon(_tmpTelefon);
                        final String _tmpTitul;
                        if (_cursor.isNull(_cursorIndexOfTitul)) {
                            _tmpTitul = null;
                        } else {
                            _tmpTitul = _cursor.getString(_cursorIndexOfTitul);
                        }
                        _item.setTitul(_tmpTitul);
                        final String _tmpTitul2;
                        if (_cursor.isNull(_cursorIndexOfTitul2)) {
                            _tmpTitul2 = null;
                        } else {
                            _tmpTitul2 = _cursor.getString(_cursorIndexOfTitul2);
                        }
                        _item.setTitul2(_tmpTitul2);
                        final String _tmpFirebaseToken;
                        if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                            _tmpFirebaseToken = null;
                        } else {
                            _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken);
                        }
                        _item.setFirebaseToken(_tmpFirebaseToken);
                        final String _tmpJwtToken;
                        if (_cursor.isNull(_cursorIndexOfJwtToken)) {
                            _tmpJwtToken = null;
                        } else {
                            _tmpJwtToken = _cursor.getString(_cursorIndexOfJwtToken);
                        }
                        _item.setJwtToken(_tmpJwtToken);
                        final Long _tmpJwtExpiration;
                        if (_cursor.isNull(_cursorIndexOfJwtExpiration)) {
                            _tmpJwtExpiration = null;
                        } else {
                            _tmpJwtExpiration = _cursor.getLong(_cursorIndexOfJwtExpiration);
                        }
                        _item.setJwtExpiration(_tmpJwtExpiration);
                        // The entity is added only after all fifteen columns are set, so the list
                        // never holds a partly filled item.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the single-use query object even if mapping
                    // throws midway.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because every column maps directly to `String` or `Long`, so this DAO
     * needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
