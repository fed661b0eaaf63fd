package cz.melterel.etd.model.database.daos;

import app.ui.common.ComposeHelpers2;

import coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import cz.melterel.etd.model.database.tables.FileChunkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.ui.common2.SharedUtils;
import app.ui.util.UiHelpersKt;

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
        // There is no ORDER BY, so the query itself fixes no particular order for the chunks.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.f(1, "SELECT * FROM FileChunkEntity WHERE fileEntityId = ?");
        // binds the file id to parameter 1
        acquire.N(fileEntityId, 1);
        return SharedUtils.executeInTransactionSuspend(this.__db, false, new CancellationSignal(), new Callable<List<FileChunkEntity>>() {
            @Override
            public List<FileChunkEntity> call() {
                Cursor query = UiHelpersKt.query(FileChunkDao_Impl.this.__db, acquire, false);
                try {
                    int columnIndexOrThrow = ComposeHelpers2.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = ComposeHelpers2.getColumnIndexOrThrow(query, "fileEntityId");
                    int columnIndexOrThrow3 = ComposeHelpers2.getColumnIndexOrThrow(query, "chunkData");
                    // A file with no chunks gives an empty list, not null.
                    ArrayList<FileChunkEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id and fileEntityId are read as long and chunkData as a raw blob, in
                        // constructor order.
                        arrayList.add(new FileChunkEntity(query.getLong(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getBlob(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // The query is released once the cursor closes, so it is not reused after this
                    // call.
                    acquire.release();
                }
            }
        }, continuation);
    }
}
