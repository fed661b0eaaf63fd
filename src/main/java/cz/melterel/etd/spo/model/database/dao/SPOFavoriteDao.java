/*
 * Declares storage access for favorite entries: a Flow that emits the whole list, plus suspending
 * insert, delete and clear calls, which appear from Java as methods taking a Continuation and
 * returning Object.
 */
package cz.melterel.etd.spo.model.database.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.spo.model.database.entity.SPOFavoriteEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SPOFavoriteDao {
    Flow<List<SPOFavoriteEntity>> getAllFavorites();

    Object insertFavorite(SPOFavoriteEntity favorite, Continuation<? super Unit> continuation);

    Object insertFavorites(List<SPOFavoriteEntity> favorites, Continuation<? super Unit> continuation);

    Object deleteFavorite(long id, Continuation<? super Unit> continuation);

    Object deleteFavoriteByName(String name, Continuation<? super Unit> continuation);

    Object clearAllFavorites(Continuation<? super Unit> continuation);
}
