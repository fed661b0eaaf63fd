/*
 * Declares the file-storage queries: suspending reads of whole FileEntity rows, lighter rows,
 * names, identifiers or a count, plus inserts, updates and deletions taking arrays or names.
 * getRecordCountFlow and getAllFlow return an AppComponent directly, without a continuation.
 */
package cz.melterel.etd.model.database.daos;

import core.Unit;

import coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileEntity;

import java.util.List;

import flow.AppComponent;

public interface FileDao {

    Object getAllWithoutFile(Continuation<? super List<FileEntityNoFile>> continuation);

    Object insertFile(FileEntity[] fileArr, Continuation<? super Unit> continuation);

    Object getFile(String fileName, Continuation<? super FileEntity> continuation);

    Object getAll(Continuation<? super List<FileEntity>> continuation);

    /**
     * The only member with neither a continuation nor a return value, so callers invoke it
     * synchronously.
     */
    void deleteByName(String fileName);

    Object getAllNames(Continuation<? super List<String>> continuation);

    AppComponent getRecordCountFlow();

    Object isFileInDatabase(String fileName, Continuation<? super Integer> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    AppComponent getAllFlow();

    Object getAllPAIdent(Continuation<? super List<String>> continuation);

    Object updateFile(FileEntity[] fileArr, Continuation<? super Unit> continuation);
}
