/*
 * Stores the signed-in user: insert, update, read one or all, or wipe. Two nullable Flows carry
 * the cookie and JWT tokens for callers to collect, and the JWT token can be cleared separately.
 */
package cz.melterel.etd.model.database.daos

import kotlinx.coroutines.flow.Flow

import cz.melterel.etd.model.database.tables.UserEntity

interface UserDao {
    suspend fun insertUser(user: UserEntity)

    suspend fun updateEntity(user: UserEntity)

    suspend fun getUser(): UserEntity?

    fun getCookieToken(): Flow<String?>

    fun getJwtToken(): Flow<String?>

    suspend fun getAllUsers(): List<UserEntity>

    suspend fun nukeTable()

    /**
     * Clears only the JWT token.
     */
    suspend fun deleteJwtToken()

}
