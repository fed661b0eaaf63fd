/*
 * Registers a device with a train through the repository and reports each outcome to one listener
 * as a success flag, a message, a driver id and the watcher flag. sendRegistration runs attempts
 * one at a time under a mutex and raises the registering flag on success; a later call that finds
 * the flag raised clears it and reports failure instead of sending. sendRenewRegistration sends
 * without the mutex or the flag check, reports only failures, and stays silent on most of them
 * when onlyWatcher is set. sendLastRegistration replays the parameters stored by the last
 * sendRegistration call.
 */
package app.registration

import app.components.AppUtils
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.RegistrationData
import exceptions.RegistrationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import retrofit2.HttpException
import java.util.concurrent.atomic.AtomicBoolean

class RegistrationController(etdRepo: IETDRepository) {
    val repository: IETDRepository = etdRepo
    private val mutex = Mutex()
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val dispatcher = CoroutineScope(Dispatchers.IO)
    /**
     * Set before the mutex is taken, so even an attempt rejected by the flag check replaces it;
     * while it is null, sendLastRegistration only logs.
     */
    var registrationData: RegistrationData? = null
    val tag = "RegistrationController"
    /**
     * Raised after a successful send from either send method and lowered only by unregister;
     * sendRegistration reads it while holding the mutex.
     */
    private val registering = AtomicBoolean(false)
    var listener: RegistrationListener? = null

    companion object {
        // Shared instance
        var instance: RegistrationController? = null

        /**
         * Creates the instance on the first call only; later calls return that instance and ignore
         * the repository argument.
         */
        fun getInstance(etdRepo: IETDRepository) = instance ?: RegistrationController(etdRepo).also { instance = it }
    }

    suspend fun sendRenewRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean
    ) {

        Logger.i(
            tag,
            ("Send renew registration called with param: train_number $train_number pa_ident $pa_ident file_name $file_name company $company onlyWatcher $onlyWatcher")
        )

        try {
            Logger.i(
                tag,
                ("sending registration")
            )

            val dataLast = repository.sendRenewRegistration(
                train_number,
                pa_ident,
                file_name,
                company,
                onlyWatcher
            )
            Logger.i(tag, ("registration ok"))
            Logger.i(tag, "register called")
            // Raises the flag without taking the mutex, so the next sendRegistration call will
            // take the early rejection branch.
            registering.compareAndSet(false, true)

        } catch (e: HttpException) {
            Logger.i(tag, ("retrofit2 HTTP exception: ${e.code()}"))
            // A 400 whose body AppUtils.parseRegistrationError turns into text is reported even
            // for watchers; any other 400 gets the fixed text shared with the
            // RegistrationException branch, unless onlyWatcher is set.
            if(e.code() == 400) {
                val errorMessage = AppUtils.parseRegistrationError(e)
                if (errorMessage != null) {
                    listener?.onResult(
                        false,
                        errorMessage,
                        0,
                        false
                    )
                    return
                }
                if(onlyWatcher){
                    //vzdy vypustit...
                    return
                }
                listener?.onResult(
                    false,
                    "Na vlak je již někdo přihlášen",
                    0,
                    false
                )
            } else {
                // Non-400 codes get the same fixed text as the generic Exception branch.
                if(onlyWatcher){
                    //vzdy vypustit...
                    return
                }
                listener?.onResult(
                    false,
                    "Nepodařilo se navázat spojení ",
                    0,
                    false
                )
            }


        } catch (e: RegistrationException) {
            Logger.i(tag, ("Train already registered exception "))
            if(onlyWatcher){
                //vzdy vypustit...
                return
            }
            listener?.onResult(
                false,
                "Na vlak je již někdo přihlášen",
                0,
                false

            )
        } catch (e: Exception) {
            Logger.i(tag, "Registration faield: Exception ${e.message}")
            if(onlyWatcher){
                //vzdy vypustit...
                return
            }
            listener?.onResult(
                false,
                "Nepodařilo se navázat spojení ",
                0,
                false
            )
        }

    }


    suspend fun sendRegistration(
        train_number: String,
        pa_ident: String,
        file_name: String,
        company: String,
        onlyWatcher: Boolean
    ) {
        Logger.i(
            tag,
            ("Send registration called with param: train_number $train_number pa_ident $pa_ident file_name $file_name company $company onlyWatcher $onlyWatcher")
        )

        registrationData = RegistrationData(
            train_number,
            pa_ident,
            file_name,
            company,
            onlyWatcher
        )
        Logger.i(tag, "Registration data is set to: $registrationData")
        Logger.i(tag, "muttex lock")
        // Held until the end of the method, so concurrent calls run one at a time; both the early
        // return and the normal exit unlock it.
        mutex.lock()
        // Example: the first call succeeds and raises the flag; the second lands here, clears the
        // flag and fails without sending; the third sends again.
        if (registering.get()) {
            Logger.i(tag, "already registred - return")
            unregister()
            listener?.onResult(false, "Chyba. Opakujte registraci", 0, false
            )
            mutex.unlock()
            return
        }
        try {
            Logger.i(tag, "sending registration")
            // The flag is already false on this path, so this call only logs.
            unregister()
            val data = repository.sendRegistration(
                train_number,
                pa_ident,
                file_name,
                company,
                onlyWatcher
            )

            if (onlyWatcher) {
                listener?.onResult(true, "Registrace proběhla v pořádku", 0, onlyWatcher)

            } else {
                // A watcher always gets id 0; otherwise the repository's id_driver is passed, or 1
                // when it is null.
                listener?.onResult(true, "Registrace proběhla v pořádku", data.id_driver ?: 1, onlyWatcher)
            }
            Logger.i(tag, "registration ok")
            Logger.i(tag, "register called")
            registering.compareAndSet(false, true)

        } catch (e: HttpException) {
            Logger.i(tag, ("retrofit2 HTTP exception: ${e.code()}"))
            // Same mapping of errors to messages as the renew path, but without the onlyWatcher
            // suppression, so watchers are told about failures too.
            if(e.code() == 400) {
                val errorMessage = AppUtils.parseRegistrationError(e)
                if (errorMessage != null) {
                    listener?.onResult(
                        false,
                        errorMessage,
                        0,
                        false
                    )

                } else {
                    listener?.onResult(
                        false,
                        "Na vlak je již někdo přihlášen",
                        0,
                        false
                    )
                }
            } else {
                listener?.onResult(
                    false,
                    "Nepodařilo se navázat spojení ",
                    0,
                    false
                )
            }


        } catch (e: RegistrationException) {
            Logger.i(tag, ("Train already registered exception "))
            listener?.onResult(
                false,
                "Na vlak je již někdo přihlášen",
                0,
                false
            )
        } catch (e: Exception) {
            // Covers anything else the repository throws, reported with the fixed text shared with
            // non-400 HTTP errors.
            var msg : String? = "Nepodařilo se navázat spojení "
            Logger.i(tag, "Registration faield: Exception ${e.message}")
            listener?.onResult(
                false,
                msg,
                0,
                false
            )
        }
        Logger.i(tag, "muttex unlock")
        mutex.unlock()
    }

    suspend fun sendLastRegistration() {
        Logger.i(tag, "sendLastRegistrationCalled")
        // Replays through sendRegistration, so the replay is subject to the same flag check; this
        // catch only sees exceptions escaping sendRegistration itself, such as one thrown by the
        // listener inside a catch branch.
        registrationData?.let {
            try {
                sendRegistration(
                    it.train_number,
                    it.pa_ident,
                    it.file_name,
                    it.company,
                    it.onlyWatcher
                )
            } catch (e: Exception) {
                Logger.i(tag, "Send last registration failed: exception: ${e.message}")
            }
        } ?: Logger.i(tag, "Last registration data not found")
    }

    fun unregister() {
        Logger.i(tag, "unregister called")
        // Clears the flag only if it is set; calling it when the flag is already clear has no
        // effect.
        registering.compareAndSet(true, false)
    }


}
