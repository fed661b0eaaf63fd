/*
 * Suspend-style store for NotificationResult records, addressed by int id, with save, single and
 * full reads, and single or bulk deletion.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.NotificationResult;

import java.util.List;

public interface INotificationResultRepository {
    Object deleteAllNotificationResult(Continuation<? super Unit> continuation);

    /**
     * Ids here are int, unlike the long ids used for notes and XML files.
     */
    Object deleteNotificationResult(int id, Continuation<? super Unit> continuation);

    Object getAllNotificationResults(Continuation<? super List<NotificationResult>> continuation);

    Object getNotificationResult(int id, Continuation<? super NotificationResult> continuation);

    Object saveNotificationResult(NotificationResult notificationResult, Continuation<? super Unit> continuation);
}
