/*
 * Suspend-style store for FavoriteTrain records: list all, delete all, save one, look one up by
 * train number, and update a search number.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FavoriteTrain;

import java.util.List;

public interface IFavoriteTrainsRepository {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<FavoriteTrain>> continuation);

    Object getFavouriteTrainByNumber(int number, Continuation<? super FavoriteTrain> continuation);

    Object saveFavouriteTrain(FavoriteTrain favoriteTrain, Continuation<? super Unit> continuation);

    /**
     * Takes only the number, so the implementation finds the affected record by that number.
     */
    Object updateSearchNumber(int number, Continuation<? super Unit> continuation);
}
