/*
 * Implements the HVResponseEntity table access over Room, where each row is an optional integer id
 * plus a cislo string. Writes (insertAll, updateFile, deleteAll) run as Callables passed to
 * CoroutinesRoom.execute with the transaction flag set, and each wraps its work in begin, mark
 * successful and end. getAll acquires a query, maps rows by column name, and closes and releases
 * both in finally. The constructor creates the insert, update and delete statements once; their
 * adapters cache the compiled SQL across calls.
 */
package cz.melterel.etd.model.database.daos;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

public final class HvDao_Impl implements HvDao {
    /**
     * Shared database used for every transaction and query; it is supplied once at construction.
     */
    private final RoomDatabase __db;
    /**
     * Binds id and cislo into an INSERT OR REPLACE statement, one entity at a time.
     */
    private final EntityInsertionAdapter<HVResponseEntity> __insertionAdapterOfHVResponseEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Binds each entity into an UPDATE keyed by its own id; used by updateFile.
     */
    private final EntityDeletionOrUpdateAdapter<HVResponseEntity> __updateAdapterOfHVResponseEntity;

    public HvDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfHVResponseEntity = new EntityInsertionAdapter<HVResponseEntity>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, HVResponseEntity entity) {
                // A null id is bound as NULL rather than unboxed; a non-null Integer is widened to
                // long.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                statement.bindString(2, entity.getCislo());
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique constraint, such as the same
                // id, is deleted and replaced by the new values. This makes insertAll overwrite
                // rather than fail on repeats.
                return "INSERT OR REPLACE INTO `HVResponseEntity` (`id`,`cislo`) VALUES (?,?)";
            }
        };
        this.__updateAdapterOfHVResponseEntity = new EntityDeletionOrUpdateAdapter<HVResponseEntity>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, HVResponseEntity entity) {
                // Placeholder 1 sets the id column to the entity's own id, so the update leaves
                // the key unchanged.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().intValue());
                }
                statement.bindString(2, entity.getCislo());
                // Placeholder 3 is the WHERE key. A null id binds NULL here, and id = NULL is
                // never true in SQL, so an entity without an id updates no row and raises no
                // error.
                if (entity.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getId().intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation during the update throw, which rolls back
                // the whole batch through the transaction in updateFile.
                return "UPDATE OR ABORT `HVResponseEntity` SET `id` = ?,`cislo` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM HVResponseEntity";
            }
        };
    }

    /**
     * Writes the whole list in one transaction. If any element throws, setTransactionSuccessful is
     * skipped and endTransaction discards the rows already written by this call.
     */
    @Override // cz.melterel.etd.model.database.daos.HvDao
    public Object insertAll(final List<HVResponseEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                HvDao_Impl.this.__db.beginTransaction();
                try {
                    HvDao_Impl.this.__insertionAdapterOfHVResponseEntity.insert(list);
                    HvDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HvDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates each array element in one transaction, matching rows by id. Elements whose id
     * matches no row are skipped without error, and the affected-row count from handleMultiple is
     * discarded.
     */
    @Override // cz.melterel.etd.model.database.daos.HvDao
    public Object updateFile(final HVResponseEntity[] hVResponseEntityArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                HvDao_Impl.this.__db.beginTransaction();
                try {
                    HvDao_Impl.this.__updateAdapterOfHVResponseEntity.handleMultiple(hVResponseEntityArr);
                    HvDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HvDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empties the table in a transaction and ignores how many rows were removed.
     */
    @Override // cz.melterel.etd.model.database.daos.HvDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction and released in the outer finally, so the shared
                // statement is returned even if the delete throws.
                SupportSQLiteStatement acquire = HvDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    HvDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        HvDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        HvDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    HvDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Returns all rows as a new list, which is empty for an empty table. The read runs without a
     * transaction and can be cancelled through the CancellationSignal.
     */
    @Override // cz.melterel.etd.model.database.daos.HvDao
    public Object getAll(Continuation<? super List<HVResponseEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HVResponseEntity", 0);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<HVResponseEntity>>() {
            @Override // java.util.concurrent.Callable
            public List<HVResponseEntity> call() {
                Cursor query = DBUtil.query(HvDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are located by name, so the mapping is independent of the column
                    // order in SELECT *; an absent column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cislo");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // id is checked with isNull so a NULL column becomes a null Integer
                        // instead of 0.
                        arrayList.add(new HVResponseEntity(query.isNull(columnIndexOrThrow) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow)), query.getString(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Empty list: this DAO's columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
