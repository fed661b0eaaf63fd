/*
 * Declares access to stored records: a Flow that keeps emitting the list and a one-shot suspending
 * read of it, plus suspending bulk insert, delete of given entities and clear-all.
 */
package cz.melterel.etd.spo.model.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.spo.model.database.entity.SPORecordEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SPORecordDao {

    Flow<List<SPORecordEntity>> getAllItemsFlow();

    Object getAllItems(Continuation<? super List<SPORecordEntity>> continuation);

    Object insertItems(List<SPORecordEntity> items, Continuation<? super Unit> continuation);

    Object deleteItems(List<SPORecordEntity> items, Continuation<? super Unit> continuation);


    Object clearAll(Continuation<? super Unit> continuation);
}
