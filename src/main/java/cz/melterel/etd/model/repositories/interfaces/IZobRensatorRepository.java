/*
 * Suspend-style store for ZobRensatorEntity records: insert, read all, delete all, or delete those
 * older than a given timestamp.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.ZobRensatorEntity;

import java.util.List;

public interface IZobRensatorRepository {
    Object deleteAllZobRensator(Continuation<? super Unit> continuation);

    /**
     * The timestamp is a long.
     */
    Object deleteAllZobRensatorOlderThan(long timestamp, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<ZobRensatorEntity>> continuation);

    Object insertZobRensator(ZobRensatorEntity zobRensatorEntity, Continuation<? super Unit> continuation);
}
