/*
 * Declares a suspending lookup that returns every FileChunkEntity row stored for one file id.
 */
package cz.melterel.etd.model.database.daos;

import coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FileChunkEntity;

import java.util.List;

public interface FileChunkDao {

    Object getChunksForFile(long fileEntityId, Continuation<? super List<FileChunkEntity>> continuation);
}
