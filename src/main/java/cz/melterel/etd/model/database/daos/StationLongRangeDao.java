package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.StationLongRange;

import java.util.List;

/**
 * DAO for the StationLongRange table
 */
public interface StationLongRangeDao {

    /**
     * Inserts the whole array together, and one conflicting row fails the call.
     */
    Object insertStation(StationLongRange[] stationArray, Continuation<? super Unit> continuation);

    Object deleteStation(String stationName, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<StationLongRange>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
