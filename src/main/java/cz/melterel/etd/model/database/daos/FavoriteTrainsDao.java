/*
 * Declares suspending access to FavoriteTrain records: each method takes a Kotlin Continuation and
 * returns Object, so Kotlin callers see suspend functions for reading, inserting, updating and
 * clearing the table.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.FavoriteTrain;

import java.util.List;

public interface FavoriteTrainsDao {

    Object getAll(Continuation<? super List<FavoriteTrain>> $completion);

    Object getTrainById(int trainID, Continuation<? super FavoriteTrain> $completion);

    Object incrementNumberOfSearch(int trainID, long times, Continuation<? super Unit> $completion);

    Object insertFavoriteTrains(FavoriteTrain favoriteTrain, Continuation<? super Unit> $completion);

    Object nukeTable(Continuation<? super Unit> $completion);

    Object updateEntity(FavoriteTrain entity, Continuation<? super Unit> $completion);
}
