/*
 * Implements FileChunkDao on a Room database: getChunksForFile binds the file id into a SELECT on
 * FileChunkEntity, runs it off the caller through CoroutinesRoom.execute and maps each row to a
 * FileChunkEntity. The cursor and the pooled query are both released in a finally block, so they
 * are returned even if mapping fails.
 */
package cz.melterel.etd.model.database.daos;

import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.tables.FileChunkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

public final class FileChunkDao_Impl implements FileChunkDao {
    private final RoomDatabase __db;

    public FileChunkDao_Impl(RoomDatabase swapState) {
        this.__db = swapState;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override 
    public Object getChunksForFile(long fileEntityId, Continuation<? super List<FileChunkEntity>> continuation) {
        // The query has no ORDER BY, so chunks come back in whatever order SQLite returns them.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM FileChunkEntity WHERE fileEntityId = ?", 1);
        // binds the file id to parameter 1
        acquire.bindLong(1, fileEntityId);
        // False means no transaction; the CancellationSignal lets a cancelled coroutine stop the
        // read.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<FileChunkEntity>>() {
            @Override
            public List<FileChunkEntity> call() {
                Cursor query = DBUtil.query(FileChunkDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "fileEntityId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "chunkData");
                    // A file with no chunks gives an empty list, not null.
                    ArrayList<FileChunkEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id and fileEntityId are read as long and chunkData as a byte array, in
                        // the constructor's argument order.
                        arrayList.add(new FileChunkEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getBlob(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
