/*
 * Declares access to history items: a Flow of all stored items, a suspending bulk insert and a
 * suspending clear-all, each taking a Continuation.
 */
package cz.melterel.etd.spo.model.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.spo.model.database.entity.SPOHistoryEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SPOHistoryDao {
    Flow<List<SPOHistoryEntity>> getAllItems();

    Object insertItems(List<SPOHistoryEntity> items, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);
}
