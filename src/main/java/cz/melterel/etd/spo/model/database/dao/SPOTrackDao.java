/*
 * Declares access to track items: a Flow of all items plus suspending bulk insert and clear-all,
 * which take a Continuation and return Object.
 */
package cz.melterel.etd.spo.model.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.spo.model.database.entity.SPOTrackEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SPOTrackDao {
    Flow<List<SPOTrackEntity>> getAllItems();

    Object insertItems(List<SPOTrackEntity> items, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);
}
