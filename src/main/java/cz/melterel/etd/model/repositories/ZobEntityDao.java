/*
 * Suspend-style data access for ZobDataEntity, covering bulk delete, full read, lookup by
 * identifier and insertion.
 */
package cz.melterel.etd.model.repositories;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ZobEntityDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<ZobDataEntity>> continuation);

    Object getByPaIdent(String paIdent, Continuation<? super ZobDataEntity> continuation);

    /**
     * Takes an array, so several entities can be inserted in one call.
     */
    Object insert(ZobDataEntity[] entities, Continuation<? super Unit> continuation);
}
