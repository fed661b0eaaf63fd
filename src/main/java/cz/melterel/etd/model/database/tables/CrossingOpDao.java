/*
 * Declares suspend-style data access for CrossingOpEntity rows. Each method takes a Kotlin
 * Continuation and returns Object, which is either the result or a suspension marker.
 */
package cz.melterel.etd.model.database.tables;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CrossingOpDao {

    Object insert(CrossingOpEntity crossingOp, Continuation<? super Unit> continuation);

    Object delete(CrossingOpEntity crossingOp, Continuation<? super Unit> continuation);

    Object deleteByTrIdent(String trIdent, Continuation<? super Unit> continuation);

    /**
     * Removes only rows that match both values, unlike deleteByTrIdent.
     */
    Object deleteByTrIdentAndCrossingId(String trIdent, String crossingIdentification, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<CrossingOpEntity>> continuation);

    Object getAllByTrIdent(String trIdent, Continuation<? super List<CrossingOpEntity>> continuation);
}
