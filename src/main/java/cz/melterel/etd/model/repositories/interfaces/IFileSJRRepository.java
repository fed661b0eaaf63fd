/*
 * Suspend-style store for FileEntity records, addressed by file name. Alongside one-shot reads and
 * writes it offers two Flow streams, the full file list and a record count.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface IFileSJRRepository {
    Object deleteAllFiles(Continuation<? super Unit> continuation);

    Object getAllFiles(Continuation<? super List<FileEntity>> continuation);

    /**
     * Returns a Flow directly without a continuation, so it is not suspending; data is produced
     * only once the Flow is collected.
     */
    Flow getAllFilesFlow();

    Object getAllFilesNames(Continuation<? super List<String>> continuation);

    Object getFileFromDatabase(String fileName, Continuation<? super FileEntity> continuation);

    /**
     * Also non-suspending; the count arrives through the returned Flow.
     */
    Flow getRecordCountFlow();

    Object isFileInDatabase(String fileName, Continuation<? super Boolean> continuation);

    Object saveFileToDatabase(FileEntity fileEntity, Continuation<? super Unit> continuation);

    Object updateFile(FileEntity fileEntity, Continuation<? super Unit> continuation);
}
