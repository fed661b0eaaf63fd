package cz.melterel.etd.model.database.tables;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Rows are keyed by id, and inserting a row whose id already exists replaces the stored row.
 */
public interface QualifiersDao {
    Object insertQualifiers(QualifiersEntity qualifiers, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<QualifiersEntity>> continuation);

    Object getQualifiers(int id, Continuation<? super QualifiersEntity> continuation);

}
