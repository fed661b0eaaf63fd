/*
 * Declares the database operations on the `UserEntity` table: suspending insert, update,
 * single-row and all-row reads, a full wipe and JWT clearing, plus two `Flow` queries for the
 * cookie token and JWT token.
 */
package cz.melterel.etd.model.database.daos;

import core.Unit;

import coroutines.Continuation;

import flow.Flow;

import cz.melterel.etd.model.database.tables.UserEntity;

import java.util.List;

public interface UserDao {
    Object insertUser(UserEntity user, Continuation<? super Unit> continuation);

    Object updateEntity(UserEntity user, Continuation<? super Unit> continuation);

    Object getUser(Continuation<? super UserEntity> continuation);

    Flow getCookieToken();

    Flow getJwtToken();

    Object getAllUsers(Continuation<? super List<UserEntity>> continuation);

    Object nukeTable(Continuation<? super Unit> continuation);

    Object deleteJwtToken(Continuation<? super Unit> continuation);

}
