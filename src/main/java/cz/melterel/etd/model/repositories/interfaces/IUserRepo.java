/*
 * Suspend-style access to stored UserEntity records, plus JWT token handling: the token can be
 * invalidated, or checked with a Boolean result.
 */
package cz.melterel.etd.model.repositories.interfaces;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.registration2.CompanyRepository;

import cz.melterel.etd.model.database.tables.UserEntity;

import java.util.List;

public interface IUserRepo {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAllUsers(Continuation<? super List<UserEntity>> continuation);

    /**
     * Takes no key, so the implementation chooses which user record to return.
     */
    Object getUser(Continuation<? super UserEntity> continuation);

    Object insertUser(UserEntity userEntity, Continuation<? super Unit> continuation);

    Object invalidateJWTToken(Continuation<? super Unit> continuation);

    /**
     * Validation needs a CompanyRepository as well as the token; the Boolean result arrives
     * through the continuation.
     */
    Object isJWTTokenValid(String token, CompanyRepository companyRepository, Continuation<? super Boolean> continuation);

    Object updateUser(UserEntity userEntity, Continuation<? super Unit> continuation);
}
