/*
 * Declares coroutine-style database operations on FileXmlDictionary records: a batch insert,
 * reading all records, looking one up by name, counting by name, deleting all and listing names.
 * Each operation takes a Continuation and returns Object.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileXmlDictionary;

import java.util.List;

public interface FileXMLDictionaryDao {
    Object insertFile(FileXmlDictionary[] files, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<FileXmlDictionary>> continuation);

    Object getFile(String fileName, Continuation<? super FileXmlDictionary> continuation);

    Object isFileInDatabase(String fileName, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAllNames(Continuation<? super List<String>> continuation);
}
