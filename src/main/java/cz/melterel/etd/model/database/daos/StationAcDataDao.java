/*
 * Declares async access to StationAcData rows: inserting and deleting one row, deleting by
 * trIdent, and reading all rows or those for a trIdent. Each method takes a trailing continuation
 * and returns Object.
 */
package cz.melterel.etd.model.database.daos;

import Ia.Unit;

import Ma.Continuation;

import cz.melterel.etd.model.database.tables.StationAcData;

import java.util.List;

public interface StationAcDataDao {
    Object delete(StationAcData stationAcData, Continuation<? super Unit> continuation);

    Object deleteByTrIdent(String trIdent, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<StationAcData>> continuation);

    /**
     * This declares a single StationAcData result for a trIdent, while getListByTrIdent declares a
     * list for the same key.
     */
    Object getByTrIdent(String trIdent, Continuation<? super StationAcData> continuation);

    Object getListByTrIdent(String trIdent, Continuation<? super List<StationAcData>> continuation);

    Object insert(StationAcData stationAcData, Continuation<? super Unit> continuation);
}
