package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.StationLongAlertRange;

import java.util.List;

/**
 * DAO for the StationLongAlertRange table
 */
public interface StationLongAlertRangeDao {

    /**
     * Inserts the whole array together, and one conflicting row fails the call.
     */
    Object insertStation(StationLongAlertRange[] stationArray, Continuation<? super Unit> continuation);

    Object deleteStation(String stationName, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<StationLongAlertRange>> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
