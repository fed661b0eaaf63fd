/*
 * Declares coroutine-style data access for ETCS content rows. Each method takes a Continuation and
 * returns Object, which is how a Kotlin suspend function appears from Java, and the result arrives
 * through the continuation. Lookups by id, line name, file name or file and line together yield
 * one entity. The all-rows and multi-line lookups yield lists.
 */
package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.EtcsContentEntity;

import java.util.List;

public interface ETCSDataDao {
    Object getETCSDataById(int id, Continuation<? super EtcsContentEntity> continuation);

    Object getETCSDataByLineName(String lineName, Continuation<? super EtcsContentEntity> continuation);

    Object getETCSDataByFileName(String fileName, Continuation<? super EtcsContentEntity> continuation);

    Object getETCSDataByFileAndLine(String fileName, String lineName, Continuation<? super EtcsContentEntity> continuation);

    Object getAllETCSData(Continuation<? super List<EtcsContentEntity>> continuation);

    /**
     * The insert yields a Long through the continuation.
     */
    Object insertETCSData(EtcsContentEntity entity, Continuation<? super Long> continuation);

    Object insertAll(List<EtcsContentEntity> entities, Continuation<? super Unit> continuation);

    Object updateETCSData(EtcsContentEntity entity, Continuation<? super Unit> continuation);

    Object deleteETCSData(EtcsContentEntity entity, Continuation<? super Unit> continuation);

    Object deleteAllETCSData(Continuation<? super Unit> continuation);

    Object getETCSDataByLineNames(List<String> lineNames, Continuation<? super List<EtcsContentEntity>> continuation);
}
