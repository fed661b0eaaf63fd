/*
 * Suspend-style store for FileSvgEntity records keyed by file name: save, fetch, check existence,
 * list names, read all, or delete all.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import java.util.List;

public interface IFileSVGRepository {
    Object deleteAllFiles(Continuation<? super Unit> continuation);

    Object getAllFiles(Continuation<? super List<FileSvgEntity>> continuation);

    Object getAllFilesNames(Continuation<? super List<String>> continuation);

    Object getFileFromDatabase(String fileName, Continuation<? super FileSvgEntity> continuation);

    Object isFileInDatabase(String fileName, Continuation<? super Boolean> continuation);

    Object saveFileToDatabase(FileSvgEntity fileSvgEntity, Continuation<? super Unit> continuation);
}
