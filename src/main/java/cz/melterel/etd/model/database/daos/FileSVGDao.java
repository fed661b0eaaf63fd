/*
 * Declares the data operations for FileSvgEntity rows: insert, delete, lookup, count and listing
 * by name, plus deleting all rows, each as a suspending call.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileSvgEntity;

import java.util.List;

public interface FileSVGDao {
    /**
     * Each method takes a Continuation as its last argument and returns Object, which is how a
     * Kotlin suspend function appears from Java.
     */
    Object insertFile(FileSvgEntity[] file,Continuation<? super Unit> $completion);

    Object deleteImage(FileSvgEntity[] file,Continuation<? super Unit> $completion);

    Object getFile(String name,Continuation<? super FileSvgEntity> $completion);

    Object isFileInDatabase(String name,Continuation<? super Integer> $completion);

    Object getAll(Continuation<? super List<FileSvgEntity>> $completion);

    Object getAllNames(Continuation<? super List<String>> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);
}
