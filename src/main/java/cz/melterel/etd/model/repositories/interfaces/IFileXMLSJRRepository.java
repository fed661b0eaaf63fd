/*
 * Suspend-style store for FileXMLEntity records. Saving and loading by name go through the chunked
 * variants, and a save also records a wasEnhanced flag that can be read back as
 * NameWasEnhancedPair values. Deletion works either for all records or for one by its numeric id.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileXMLEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.NameWasEnhancedPair;

public interface IFileXMLSJRRepository {
    Object deleteAllFiles(Continuation<? super Unit> continuation);

    Object deleteFileById(long id, Continuation<? super Unit> continuation);

    Object getAllFiles(Continuation<? super List<FileXMLEntity>> continuation);

    /**
     * Unlike getRecordCountFlow, obtaining this Flow itself suspends, so it must be called from a
     * coroutine.
     */
    Object getAllFilesFlow(Continuation<? super Flow> continuation);

    Object getAllFilesNames(Continuation<? super List<String>> continuation);

    Object getFileFromDatabaseWithChunks(String fileName, Continuation<? super FileXMLEntity> continuation);

    Object getNameWasEnhancedPairs(Continuation<? super List<NameWasEnhancedPair>> continuation);

    Flow getRecordCountFlow();

    Object isFileInDatabase(String fileName, Continuation<? super Boolean> continuation);

    /**
     * The wasEnhanced flag passed here is what getNameWasEnhancedPairs reports.
     */
    Object saveFileToDatabaseWithChunks(FileXMLEntity fileXMLEntity, boolean wasEnhanced, Continuation<? super Unit> continuation);

    /**
     * Updates take the entity itself rather than a file name.
     */
    Object updateFileXml(FileXMLEntity fileXMLEntity, Continuation<? super Unit> continuation);
}
