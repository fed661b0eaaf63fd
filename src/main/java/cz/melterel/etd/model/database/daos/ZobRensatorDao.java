/*
 * Lists the suspend operations on ZobRensatorEntity as Java sees them: each takes a Continuation
 * and returns Object, and insert and update take arrays so several rows go through one call.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.ZobRensatorEntity;

import java.util.List;

/**
 * Kotlin suspend DAO for rensator rows keyed by id with an openTime.
 */
public interface ZobRensatorDao {
    Object getAll(Continuation<? super List<ZobRensatorEntity>> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);

    Object getZobRensatorById(long id, Continuation<? super ZobRensatorEntity> $completion);

    Object insertZobRensator(ZobRensatorEntity[] zobRensatorEntity, Continuation<? super Unit> $completion);

    Object updateZobRensator(ZobRensatorEntity[] zobRensatorEntity, Continuation<? super Unit> $completion);

    Object deleteLongerThan(long timePast, Continuation<? super Unit> $completion);
}
