/*
 * Declares coroutine-style access to SectionAcDataEntity rows, mostly looked up by trainIdent,
 * with each result delivered through a Kotlin Continuation.
 */
package cz.melterel.etd.model.database.daos;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.SectionAcDataEntity;

import java.util.List;

public interface SectionAcDataDao {
    Object delete(@NonNull SectionAcDataEntity data, @NonNull Continuation<? super Unit> continuation);

    /**
     * Deletes by id and trainIdent together, as opposed to deleteByTrIdent, which takes only
     * trainIdent.
     */
    Object deleteByIdAndTrainIdent(int id, @NonNull String trainIdent, @NonNull Continuation<? super Unit> continuation);

    /**
     * getByTrIdent returns one entity, while getListByTrIdent returns every entity for the same
     * trainIdent.
     */
    Object getByTrIdent(@NonNull String trainIdent, @NonNull Continuation<? super SectionAcDataEntity> continuation);

    Object getListByTrIdent(@NonNull String trainIdent, @NonNull Continuation<? super List<SectionAcDataEntity>> continuation);

    Object deleteByTrIdent(@NonNull String trainIdent, @NonNull Continuation<? super Unit> continuation);

    Object getAll(@NonNull Continuation<? super List<SectionAcDataEntity>> continuation);

    Object insert(@NonNull SectionAcDataEntity file, @NonNull Continuation<? super Unit> continuation);
}
