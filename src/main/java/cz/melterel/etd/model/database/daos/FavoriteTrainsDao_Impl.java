/*
 * Implements FavoriteTrainsDao over a Room database for the FavoriteTrain table: reading
 * favourites newest first or by train number, inserting, updating, bumping a train's search
 * counter and clearing the table. The constructor builds two adapters and two shared statements,
 * all tied to the same database, that the write methods reuse. Each method wraps its work in a
 * Callable handed to CoroutinesRoom.execute with the caller's continuation, so callers use them as
 * suspending functions. Reads pass false and a CancellationSignal; writes pass true and run inside
 * an explicit transaction that rolls back unless marked successful.
 */
package cz.melterel.etd.model.database.daos;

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

import cz.melterel.etd.model.database.tables.FavoriteTrain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

public final class FavoriteTrainsDao_Impl implements FavoriteTrainsDao {
    /**
     * Database that every query, statement and transaction in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Binds a FavoriteTrain into the INSERT OR ABORT statement; a constraint conflict aborts the
     * statement and the insert call throws.
     */
    private final EntityInsertionAdapter __insertionAdapterOfFavoriteTrain;
    /**
     * Binds a FavoriteTrain into the UPDATE statement, which finds the row by its trainNumber.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFavoriteTrain;
    /**
     * Reusable statement that bumps the counter of one train; it must be acquired and released
     * around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfIncrementNumberOfSearch;
    /**
     * Reusable statement that empties the table; acquired and released around each use like the
     * counter statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    public FavoriteTrainsDao_Impl(RoomDatabase swapState) {
        this.__db = swapState;
        this.__insertionAdapterOfFavoriteTrain = new EntityInsertionAdapter(swapState) {
            @Override 
            public String createQuery() {
                // The column order here must match the bind indexes below: trainNumber 1,
                // numOfSearch 2, lastSearchDate 3, companyCode 4.
                return "INSERT OR ABORT INTO `FavoriteTrain` (`trainNumber`,`numOfSearch`,`lastSearchDate`,`companyCode`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement asyncErrorHandler, FavoriteTrain workout) {
                // Every bind takes the 1-based index first and the value second.
                asyncErrorHandler.bindLong(1, workout.getTrainNumber());
                asyncErrorHandler.bindLong(2, workout.getNumOfSearch());
                asyncErrorHandler.bindLong(3, workout.getLastSearchDate());
                asyncErrorHandler.bindString(4, workout.getCompanyCode());
            }

            // Untyped entry point of the adapter, forwards to the typed bind
            @Override 
            public void bind(SupportSQLiteStatement SqliteStatement2, Object genericDeserializer) {
                bind(SqliteStatement2, (FavoriteTrain) genericDeserializer);
            }
        };
        this.__updateAdapterOfFavoriteTrain = new EntityDeletionOrUpdateAdapter(swapState) {
            @Override 
            public String createQuery() {
                return "UPDATE OR ABORT `FavoriteTrain` SET `trainNumber` = ?,`numOfSearch` = ?,`lastSearchDate` = ?,`companyCode` = ? WHERE `trainNumber` = ?";
            }

            public void bind(SupportSQLiteStatement asyncErrorHandler, FavoriteTrain trainPlatformSequence) {
                asyncErrorHandler.bindLong(1, trainPlatformSequence.getTrainNumber());
                asyncErrorHandler.bindLong(2, trainPlatformSequence.getNumOfSearch());
                asyncErrorHandler.bindLong(3, trainPlatformSequence.getLastSearchDate());
                asyncErrorHandler.bindString(4, trainPlatformSequence.getCompanyCode());
                // Index 5 fills the WHERE placeholder with the same trainNumber set in index 1, so
                // an update always targets the row carrying the object's own number and cannot
                // move a row to a new number.
                asyncErrorHandler.bindLong(5, trainPlatformSequence.getTrainNumber());
            }

            // Untyped entry point of the adapter, forwards to the typed bind
            @Override 
            public void bind(SupportSQLiteStatement SqliteStatement2, Object genericDeserializer) {
                bind(SqliteStatement2, (FavoriteTrain) genericDeserializer);
            }
        };
        this.__preparedStmtOfIncrementNumberOfSearch = new SharedSQLiteStatement(swapState) {
            @Override 
            public String createQuery() {
                // The increment happens inside SQL, so no separate read is needed; for example a
                // numOfSearch of 3 becomes 4 and lastSearchDate takes the bound time. If no row
                // has that trainNumber, nothing changes and no error is raised.
                return "UPDATE FavoriteTrain SET numOfSearch = (numOfSearch + 1), lastSearchDate = ? WHERE trainNumber = ?";
            }
        };
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(swapState) {
            @Override 
            public String createQuery() {
                // Removes every row but keeps the table itself.
                return "DELETE FROM FavoriteTrain";
            }
        };
    }

    /**
     * No type converters are needed because every column maps to a plain int, long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override 
    public Object getAll(Continuation<? super List<FavoriteTrain>> continuation) {
        // The query takes no arguments; sorting on lastSearchDate descending puts the most
        // recently searched train first. The pooled query object must be released, which the
        // finally block below does.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteTrain ORDER BY lastSearchDate DESC", 0);
        // False means no transaction; the CancellationSignal lets a cancelled coroutine stop the
        // query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FavoriteTrain>>() {
            @Override
            public List<FavoriteTrain> call() {
                Cursor query = DBUtil.query(FavoriteTrainsDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws instead of reading the wrong field.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "trainNumber");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "numOfSearch");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastSearchDate");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "companyCode");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    ArrayList<FavoriteTrain> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // trainNumber and numOfSearch are read as int and lastSearchDate as long,
                        // in the constructor's argument order.
                        arrayList.add(new FavoriteTrain(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the query in finally returns both even when
                    // mapping throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override 
    public Object getTrainById(int i, Continuation<? super FavoriteTrain> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteTrain where trainNumber = ?", 1);
        // binds the train number to parameter 1
        acquire.bindLong(1, i);
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<FavoriteTrain>() {
            @Override
            public FavoriteTrain call() {
                Cursor query = DBUtil.query(FavoriteTrainsDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "trainNumber");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "numOfSearch");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "lastSearchDate");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "companyCode");
                    // Only the first row is read; when no row matches, moveToFirst is false and
                    // the result is null.
                    return query.moveToFirst() ? new FavoriteTrain(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4)) : null;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override 
    public Object incrementNumberOfSearch(int trainNumber, long dateTime, Continuation<? super Unit> continuation) {
        // True runs the work in a transaction context; unlike the reads, no CancellationSignal is
        // passed.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = FavoriteTrainsDao_Impl.this.__preparedStmtOfIncrementNumberOfSearch.acquire();
                // Parameter 1 is lastSearchDate and 2 is trainNumber, matching the placeholder
                // order in the UPDATE text.
                acquire.bindLong(1, dateTime);
                acquire.bindLong(2, trainNumber);
                try {
                    FavoriteTrainsDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Marking success before endTransaction commits; if executeUpdateDelete
                        // throws, this line is skipped and endTransaction rolls the change back.
                        FavoriteTrainsDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavoriteTrainsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement is returned even when
                    // beginTransaction itself fails.
                    FavoriteTrainsDao_Impl.this.__preparedStmtOfIncrementNumberOfSearch.release(acquire);
                }
            }
        }, continuation);
    }

    @Override 
    public Object insertFavoriteTrains(FavoriteTrain dokument, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FavoriteTrainsDao_Impl.this.__db.beginTransaction();
                try {
                    // A conflicting row makes insert throw, so setTransactionSuccessful is skipped
                    // and nothing is written.
                    FavoriteTrainsDao_Impl.this.__insertionAdapterOfFavoriteTrain.insert(dokument);
                    FavoriteTrainsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteTrainsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public Object nukeTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = FavoriteTrainsDao_Impl.this.__preparedStmtOfNukeTable.acquire();
                try {
                    FavoriteTrainsDao_Impl.this.__db.beginTransaction();
                    try {
                        // Same commit and rollback pattern as the counter update: the delete is
                        // kept only if it completes.
                        acquire.executeUpdateDelete();
                        FavoriteTrainsDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        FavoriteTrainsDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    FavoriteTrainsDao_Impl.this.__preparedStmtOfNukeTable.release(acquire);
                }
            }
        }, continuation);
    }

    @Override 
    public Object updateEntity(FavoriteTrain user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FavoriteTrainsDao_Impl.this.__db.beginTransaction();
                try {
                    // handle runs the update; an object whose trainNumber matches no row changes
                    // nothing.
                    FavoriteTrainsDao_Impl.this.__updateAdapterOfFavoriteTrain.handle(user);
                    FavoriteTrainsDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteTrainsDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
