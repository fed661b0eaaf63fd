/*
 * Contract for storing and reading ZobDataEntity records in Kotlin suspend form: each method takes
 * a Continuation and returns Object, so Java callers must supply the continuation.
 */
package cz.melterel.etd.model.repositories;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface IZobDatabaseRepository {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<ZobDataEntity>> continuation);

    Object getZobDataByPa(String pa, Continuation<? super ZobDataEntity> continuation);

    /**
     * Inserts a single entity per call.
     */
    Object insertZobData(ZobDataEntity zobDataEntity, Continuation<? super Unit> continuation);
}
