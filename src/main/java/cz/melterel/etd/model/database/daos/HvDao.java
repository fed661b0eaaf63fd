package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface HvDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<HVResponseEntity>> continuation);

    Object insertAll(List<HVResponseEntity> list, Continuation<? super Unit> continuation);

    /**
     * Each entity is matched by its id and rewritten in place, not inserted.
     */
    Object updateFile(HVResponseEntity[] hVResponseEntityArr, Continuation<? super Unit> continuation);
}
