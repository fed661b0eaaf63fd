/*
 * Declares the StationLongRange operations: insert an array, delete by station name, delete
 * everything, and read everything, each returning Object and finishing through its last parameter.
 */
package cz.melterel.etd.model.database.daos;

import Ia.H_2;

import Ma.d_2;

import cz.melterel.etd.model.database.tables.StationLongRange;

import java.util.List;

/**
 * DAO for the StationLongRange table
 */
public interface StationLongRangeDao {

    Object insertStation(StationLongRange[] stationArray, d_2<? super H_2> continuation);

    Object deleteStation(String stationName, d_2<? super H_2> continuation);

    Object getAll(d_2<? super List<StationLongRange>> continuation);

    Object deleteAll(d_2<? super H_2> continuation);

}
