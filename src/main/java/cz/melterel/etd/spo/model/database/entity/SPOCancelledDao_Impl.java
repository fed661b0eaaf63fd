/*
 * Stores and reads cancelled SPO records in the spo_items_cancelled table through Room, covering
 * insert-or-replace, three kinds of delete, a one-shot read and an observable read. Each write
 * runs as a suspend call via CoroutinesRoom.execute inside its own transaction. The write either
 * commits with setTransactionSuccessful or is rolled back when endTransaction runs without it. The
 * delete statements are shared: each call acquires a statement, binds it, runs it and releases it
 * in a finally block. Both reads map rows the same way, turning the stored 0/1 isOnServer column
 * back into a boolean.
 */
package cz.melterel.etd.spo.model.database.entity;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

public final class SPOCancelledDao_Impl implements SPOCancelledDao {
    private final RoomDatabase __db;
    /**
     * Binds one entity to the insert-or-replace statement and reuses that statement for every row
     * of a batch.
     */
    private final EntityInsertionAdapter<SPOCancelledEntity> __insertionAdapterOfSPOCancelledEntity;
    /**
     * Each shared statement is compiled once and handed out by acquire(), so every caller must
     * release() it afterwards or later callers cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByInstructionId;

    public SPOCancelledDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSPOCancelledEntity = new EntityInsertionAdapter<SPOCancelledEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. Because of OR REPLACE, a row that
                // clashes on a unique key is replaced rather than causing a failure.
                return "INSERT OR REPLACE INTO `spo_items_cancelled` (`id`,`instructionId`,`timeCancelled`,`isOnServer`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SPOCancelledEntity entity) {
                // Bind indexes 1 to 4 follow the column order in the INSERT above; reordering
                // either one shifts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getInstructionId());
                statement.bindLong(3, entity.getTimeCancelled());
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the read methods
                // turn it back with getInt != 0.
                statement.bindLong(4, entity.isOnServer() ? 1L : 0L);
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM spo_items_cancelled WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByInstructionId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM spo_items_cancelled WHERE instructionId = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM spo_items_cancelled";
            }
        };
    }

    /**
     * No type converters are listed, since every column maps to a long, a String or a 0/1 integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // The flag true runs the callable inside Room's transaction handling. The Object returned
        // is the Unit result, or a suspension marker while the coroutine is waiting.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = SPOCancelledDao_Impl.this.__preparedStmtOfClearAll.acquire();
                try {
                    // The transaction starts inside the outer try, so the statement is released
                    // even if beginTransaction throws.
                    SPOCancelledDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // If executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the delete back.
                        SPOCancelledDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SPOCancelledDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SPOCancelledDao_Impl.this.__preparedStmtOfClearAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = SPOCancelledDao_Impl.this.__preparedStmtOfDelete.acquire();
                // Binding happens before the try. A later call gets the same statement object, and
                // a new bind overwrites the previous argument.
                statement.bindLong(1, id);
                try {
                    SPOCancelledDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        SPOCancelledDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SPOCancelledDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SPOCancelledDao_Impl.this.__preparedStmtOfDelete.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByInstructionId(final String name, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = SPOCancelledDao_Impl.this.__preparedStmtOfDeleteByInstructionId.acquire();
                statement.bindString(1, name);
                try {
                    SPOCancelledDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        SPOCancelledDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        SPOCancelledDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    SPOCancelledDao_Impl.this.__preparedStmtOfDeleteByInstructionId.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SPOCancelledEntity>> continuation) {
        // The query takes no arguments, so 0 slots are reserved. It is acquired once per call and
        // given back in the finally block below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM spo_items_cancelled", 0);
        // The CancellationSignal lets a cancelled coroutine cancel the running query. The false
        // flag means the read runs without a transaction.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<SPOCancelledEntity>>() {
            @Override
            public List<SPOCancelledEntity> call() {
                Cursor cursor = DBUtil.query(SPOCancelledDao_Impl.this.__db, statement, false);
                try {
                    // Column indexes are looked up once before the loop; getColumnIndexOrThrow
                    // fails at once if the table lacks a column instead of reading the wrong one.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int instructionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instructionId");
                    int timeCancelledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeCancelled");
                    int isOnServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOnServer");
                    // The list is presized to the row count. With an empty table the loop never
                    // runs and an empty list is returned.
                    ArrayList<SPOCancelledEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String instructionId = cursor.getString(instructionIdColumn);
                        long timeCancelled = cursor.getLong(timeCancelledColumn);
                        boolean isOnServer = cursor.getInt(isOnServerColumn) != 0;
                        arrayList.add(new SPOCancelledEntity(id, instructionId, timeCancelled, isOnServer));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, and both happen even when
                    // mapping a row throws.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow getAllFlow() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM spo_items_cancelled", 0);
        // The callable runs again each time spo_items_cancelled is invalidated by a write, so
        // collectors get a fresh list after every insert or delete.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"spo_items_cancelled"}, new Callable<List<SPOCancelledEntity>>() {
            @Override
            public List<SPOCancelledEntity> call() {
                Cursor cursor = DBUtil.query(SPOCancelledDao_Impl.this.__db, statement, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int instructionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "instructionId");
                    int timeCancelledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeCancelled");
                    int isOnServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOnServer");
                    ArrayList<SPOCancelledEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String instructionId = cursor.getString(instructionIdColumn);
                        long timeCancelled = cursor.getLong(timeCancelledColumn);
                        boolean isOnServer = cursor.getInt(isOnServerColumn) != 0;
                        arrayList.add(new SPOCancelledEntity(id, instructionId, timeCancelled, isOnServer));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object insert(final SPOCancelledEntity item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The adapter runs its statement inside this transaction, so the insert commits
                // only when setTransactionSuccessful has been reached.
                SPOCancelledDao_Impl.this.__db.beginTransaction();
                try {
                    SPOCancelledDao_Impl.this.__insertionAdapterOfSPOCancelledEntity.insert(item);
                    SPOCancelledDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SPOCancelledDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertMultiple(final List<SPOCancelledEntity> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SPOCancelledDao_Impl.this.__db.beginTransaction();
                try {
                    // All items are inserted in one transaction. If any insert throws,
                    // setTransactionSuccessful is skipped and none of the batch is kept.
                    SPOCancelledDao_Impl.this.__insertionAdapterOfSPOCancelledEntity.insert(items);
                    SPOCancelledDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SPOCancelledDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
