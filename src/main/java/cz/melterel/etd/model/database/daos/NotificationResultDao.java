package cz.melterel.etd.model.database.daos;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import cz.melterel.etd.model.database.tables.NotificationResult;

import java.util.List;

/**
 * Ids here are int, while NoteDao.getById takes a long.
 */
public interface NotificationResultDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<NotificationResult>> continuation);

    Object getNotificationResult(int id, Continuation<? super NotificationResult> continuation);

    Object insertNotificationResult(NotificationResult[] notificationResultArr, Continuation<? super Unit> continuation);
}
