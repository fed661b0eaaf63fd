/*
 * Suspend-style store for FileXmlDictionary records addressed by file name, with saving, lookup,
 * an existence check, name listing, a full read and a bulk delete.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileXmlDictionary;

import java.util.List;

public interface IFileXMLDictionaryRepository {
    Object deleteAllFiles(Continuation<? super Unit> continuation);

    Object getAllFiles(Continuation<? super List<FileXmlDictionary>> continuation);

    Object getAllFilesNames(Continuation<? super List<String>> continuation);

    Object getFileFromDatabase(String fileName, Continuation<? super FileXmlDictionary> continuation);

    Object isFileInDatabase(String fileName, Continuation<? super Boolean> continuation);

    Object saveFileToDatabase(FileXmlDictionary fileXmlDictionary, Continuation<? super Unit> continuation);
}
