package cz.melterel.etd.model.repositories

import android.util.Log

import app.registration2.CompanyRepository

import com.auth0.android.jwt.JWT
import com.auth0.android.jwt.DecodeException

import cz.melterel.etd.common.Company
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.openid.JWTTokenBackupController
import cz.melterel.etd.model.repositories.interfaces.IUserRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provide API for getting and manipulation with users in database
 * @param dataUsers interface for accessing the users in database
 */

class UserRepo(private val dataUsers: UserDao, val jwtTokenBackupController: JWTTokenBackupController? = null) :
    IUserRepo {

    /**
     * Completes the stored user from the backed-up token, or creates the user from it when none is stored.
     */
    private suspend fun checkDatabaseToken(){
        val databaseUser = getUser()
        if(databaseUser!=null){
            if(!databaseUser.isAllFilled()){
                val jwtTokenAndExpiration = jwtTokenBackupController?.getTokenAndExpiration()
                // Without a backup the incomplete stored user is left untouched.
                if (jwtTokenAndExpiration==null){
                    return
                } else {
                    log("Warning - token is empty using retrieved token from backup and updating user")
                    databaseUser.jwtToken = jwtTokenAndExpiration.jwtToken
                    databaseUser.jwtExpiration = jwtTokenAndExpiration.jwtExpiration
                    databaseUser.jmeno = jwtTokenAndExpiration.jmeno
                    databaseUser.jmenoId = jwtTokenAndExpiration.jmenoId
                    databaseUser.sapid = jwtTokenAndExpiration.sapId
                    updateUser(databaseUser)
                }
            }
        } else {
            val jwtTokenAndExpiration = jwtTokenBackupController?.getTokenAndExpiration()
            if(jwtTokenAndExpiration==null){
                return
            }

            val user = UserEntity(
                jwtTokenAndExpiration.sapId,
                null,
                null,
                null
            )
            user.jwtToken = jwtTokenAndExpiration.jwtToken
            user.jwtExpiration = jwtTokenAndExpiration.jwtExpiration
            user.jmeno = jwtTokenAndExpiration.jmeno
            user.jmenoId = jwtTokenAndExpiration.jmenoId
            user.sapid = jwtTokenAndExpiration.sapId
            // A user created from the backup records the device model as its tablet number.
            user.tabletNumber = android.os.Build.MODEL
            // insertUser clears the table first, so the user rebuilt from the backup becomes the
            // only row.
            insertUser(user)
        }
    }

    /**
     * Delete all user in database.
     */
    override suspend fun deleteAll(){
        return withContext(Dispatchers.IO) {
            log("deleting database table: User")
            dataUsers.nukeTable()
            log("table User deleted")
        }
    }

    private fun log(msg: String) {
        Logger.i("UserRepo", msg)
    }

    /**
     * Get all user inside the database.
     * @return list of all user in database.
     */
    override suspend fun getAllUsers(): List<UserEntity> {
        return withContext(Dispatchers.IO) {
            log("Getting all user from database")
            return@withContext dataUsers.getAllUsers()
        }
    }

    /**
     * Get user inside the database.
     * @return the user in database or null.
     */
    override suspend fun getUser(): UserEntity? {
        log("Getting all user from database")
        return try {
            // The first row is taken as the user; an empty table throws, and that or any other DAO
            // failure yields null.
            dataUsers.getAllUsers()[0]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Insert user to the database.
     * @param user new user.
     */
    override suspend fun insertUser(user: UserEntity) {
        withContext(Dispatchers.IO) {
            log("inserting user to database, user: $user")
            // keep only the inserted user in the table
            dataUsers.nukeTable()
            dataUsers.insertUser(user)
            log("user inserted")
            saveToStaticObject(user)
        }
    }

    /**
     * Update the user in database.
     * @param updatedUser user which we want to update.
     */
    override suspend fun updateUser(updatedUser: UserEntity) {
        withContext(Dispatchers.IO) {
            log("Updating user in database, user: $updatedUser")
            dataUsers.updateEntity(updatedUser)
            saveToStaticObject(updatedUser)
            log("User updated")
        }
    }

    private fun saveToStaticObject(user: UserEntity) {
    }

    override suspend fun invalidateJWTToken() {
        withContext(Dispatchers.IO) {
            try {
                // With no stored user there is nothing to invalidate and nothing is written.
                val dbUser = dataUsers.getUser() ?: return@withContext
                dbUser.jwtToken = ""
                // The token is blanked and the expiration moved 500 ms ahead in the same update.
                dbUser.expiration = System.currentTimeMillis() + 500
                dataUsers.updateEntity(dbUser)
            } catch (e: Exception) {
                log("Exception: ${e.message}")
            }
        }
    }

    /**
     * Both getters query the DAO on every access, on the caller's thread.
     */
    val jwtToken get() = dataUsers.getJwtToken()

    val cookieToken get() = dataUsers.getCookieToken()

    override suspend fun isJWTTokenValid(companyName: String, companyRepository: CompanyRepository): Boolean {
        // Restore from the backup first, so an incomplete or missing stored user is repaired
        // before validity is judged.
        checkDatabaseToken()
        val user = getUser() ?: return false
        val jwtToken = user.jwtToken ?: ""
        val isValid = user.isJwtTokenValid()
        log("isJWTTokenValid: $isValid")
        
        if (isValid) {
            // Companies are seeded from the token only while the company table is empty; an
            // existing list is kept even if the token lists others.
            if (companyRepository.getAllCompanies().isEmpty()) {
                // Parse company information from JWT token
                val companies = try {
                    if (jwtToken.isNotEmpty()) {
                        val jwt = JWT(jwtToken)

                        // Get companies from the token claim
                        val jwtTokenCompanies = jwt.getClaim("USER_COMPANY_CLAIM").asList<Company>(Company::class.java)
                        // A token without the claim yields null, treated as no companies, so
                        // nothing is written.
                        jwtTokenCompanies ?: emptyList()
                    } else {
                        emptyList()
                    }
                } catch (e: DecodeException) {
                    // A decode failure leaves companies empty but does not change the validity
                    // result.
                    emptyList() // Token is not valid JWT format
                } catch (e: Exception) {
                    Log.e("JWTDecode", "Error decoding companies from JWT", e)
                    emptyList()
                }
                
                // If we got companies from the token, save them to the database
                if (companies.isNotEmpty()) {
                    // format companies to a print
                    val printed = companies.joinToString { it.name }
                    log("inserting companies $printed")
                    // Clearing first makes the table hold exactly the token's companies.
                    companyRepository.deleteAll() // deleteAll companies before inserting new ones
                    companyRepository.insertAllAsync(companies) // insert companies to the database
                }
            }
        }
        // The result depends only on the stored user's token, not on whether companies were saved.
        return isValid
    }
}
