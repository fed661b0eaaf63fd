/*
 * Declares access to ZobAcqTempEntity rows: getAll streams the whole list as a Flow, while insert,
 * resuming with the new row id, and clearAll suspend through their continuation.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.ZobAcqTempEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ZobAcqTempDao {
    Flow<List<ZobAcqTempEntity>> getAll();

    Object insert(ZobAcqTempEntity entity, Continuation<? super Long> $completion);

    Object clearAll(Continuation<? super Unit> $completion);
}
