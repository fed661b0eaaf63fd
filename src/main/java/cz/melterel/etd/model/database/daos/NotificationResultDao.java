/*
 * Declares asynchronous operations on NotificationResult rows: clearing all, deleting or fetching
 * one by integer id, reading every row, and inserting an array of results.
 */
package cz.melterel.etd.model.database.daos;

import Ia.H_2;

import Ma.d_2;

import cz.melterel.etd.model.database.tables.NotificationResult;

import java.util.List;

public interface NotificationResultDao {
    Object deleteAll(d_2<? super H_2> continuation);

    Object deleteById(int id, d_2<? super H_2> continuation);

    Object getAll(d_2<? super List<NotificationResult>> continuation);

    Object getNotificationResult(int id, d_2<? super NotificationResult> continuation);

    Object insertNotificationResult(NotificationResult[] notificationResultArr, d_2<? super H_2> continuation);
}
