/*
 * Prepares local data when the view model is created. Its init sets loading to false and posts a
 * switch to true after 3000 ms on the main looper. It then launches one coroutine that runs four
 * steps in order: fill a missing user name and id from the stored JWT, back up the token if no
 * backup exists, and sync hidden notes and track qualifiers. Each sync stores the remote list when
 * it is non-empty, and otherwise seeds a built-in list only if the local table is empty. A
 * DatabaseCleaner is also started.
 */
package cz.melterel.etd.launch.pictureactivity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import cz.melterel.etd.model.database.DatabaseCleaner
import cz.melterel.etd.model.database.tables.NotesToHideRepository
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch

class PictureViewModel(
    @ApplicationContext context: Context,
    private val userRepo: UserRepo,
    private val etdRepository: IETDRepository,
    private val qualifiersRepository: QualifiersRepository,
    notesToHideRepo: NotesToHideRepository
) : ViewModel() {

    private val notesToHideRepository: NotesToHideRepository = notesToHideRepo

    /**
     * Observed by PictureActivity; it starts false and becomes true only through the delayed post
     * in init.
     */
    val loading = MutableLiveData<Boolean>()

    init {
        loading.value = false
        // Runs on the main looper, where setting value is allowed. The flag flips after 3 s
        // whether or not the syncs have finished.
        Handler(Looper.getMainLooper()).postDelayed({
            loading.value = true
        }, 3000)

        // The steps run one after another. checkDriverInDatabase catches its own exceptions, but
        // an exception from any later step stops the steps that follow it.
        viewModelScope.launch {
            checkDriverInDatabase()
            backupJwtToken()
            syncNotes()
            syncQualifiers()
        }

        val dbClearer = DatabaseCleaner(context, viewModelScope)
        dbClearer.clean()
    }

    /**
     * Fills only blanks: a name or id that is already set is kept. Claims are read only when both
     * a user and a token exist. updateUser runs whenever a token is present, even if nothing
     * changed. Any exception, including one from a token JWT cannot parse, is logged and dropped.
     */
    suspend fun checkDriverInDatabase() {
        try {
            Log.d("PictureViewModel", "checkDriverInDatabase called ")
            val existingUser = userRepo.getUser()
            if (existingUser != null) {
                val jwtToken = existingUser.jwtToken
                if (jwtToken != null) {
                    val decodedJWT = JWT(jwtToken)
                    val jmeno = decodedJWT.getClaim("USER_DRIVER_SUB_CLAIM").asString()
                    val sapId = decodedJWT.getClaim("USER_EMPLOYEE_CLAIM").asString()

                    if (existingUser.jmenoId.isNullOrEmpty()) {
                        Log.d("PictureViewModel", "replacing from token - name:  $jmeno")
                        existingUser.jmenoId = jmeno
                    }
                    if (existingUser.sapid.isNullOrEmpty()) {
                        Log.d("PictureViewModel", "replacing from token - sapId:  $sapId")
                        existingUser.sapid = sapId
                    }
                    Log.d("PictureViewModel", "userRepo updating user ")
                    userRepo.updateUser(existingUser)
                }
            }
        } catch (e: Exception) {
            Log.e("PictureViewModel", "checkDriverInDatabase: ${e.message}")
        }
    }


    /**
     * Returns early when there is no backup controller or a backup already exists, so an existing
     * backup is never overwritten. Otherwise it saves the current user's token, expiration and
     * ids, passing missing id and name fields as empty strings.
     */
    suspend fun backupJwtToken() {
        val backupController = userRepo.jwtTokenBackupController ?: return
        if (null != backupController.getTokenAndExpiration()) {
            return
        }
        userRepo.getUser()?.let { user ->
            Logger.i("PictureViewModel", "back up jwt token")
            backupController.saveTokenAndExpiration(
                user.jwtToken,
                user.jwtExpiration,
                user.sapid ?: "",
                user.jmenoId ?: "",
                user.jmeno ?: ""
            )

        }

    }

    suspend fun syncNotes() {
        Logger.i("Sync ", "Sync notes start")
        val remoteNotes = etdRepository.getNotesToNotDisplay()
        if (remoteNotes.isNotEmpty()) {
            notesToHideRepository.insertNotes(remoteNotes)
        } else {
            if (notesToHideRepository.getAllNotes().isEmpty()) {
                // Fallback used only when the remote list is empty and nothing is stored yet, so a
                // later empty response leaves previously stored notes untouched.
                val notes = arrayListOf("09", "22", "752", "753", "754", "755", "756", "757", "758", "78", "71",
                    "01",  "81", "82", "83", "84")
                notesToHideRepository.insertNotes(notes)
            }
        }
    }

    /**
     * Follows the same rule as syncNotes: a non-empty remote list is inserted, and otherwise the
     * defaults are inserted only into an empty table.
     */
    suspend fun syncQualifiers() {
        val remoteQualifiers = etdRepository.getTrackQualifiers()

        if (remoteQualifiers.isNotEmpty()) {
            qualifiersRepository.insertQualifiers(remoteQualifiers)
        } else {
            if (qualifiersRepository.getAllQualifiers().isEmpty()) {
                val qualifiers = listOf("1", "3", "4", "8", "9", "11", "20", "21", "22", "23", "24", "51", "52")
                qualifiersRepository.insertQualifiers(qualifiers)
            }
        }
    }
}
