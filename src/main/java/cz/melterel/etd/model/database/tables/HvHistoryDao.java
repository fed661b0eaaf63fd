/*
 * Declares access to history rows: a Flow of all history, plus suspend-style lookup, insert,
 * search-time update and deletes that return Object and resume a Continuation.
 */
package cz.melterel.etd.model.database.tables;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface HvHistoryDao {
    Flow getAllHistory();

    Object getByNumber(String number, Continuation<? super HvHistoryEntity> continuation);

    Object insert(HvHistoryEntity hvHistoryEntity, Continuation<? super Unit> continuation);

    Object updateSearchTime(String number, long searchTime, Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);
}
