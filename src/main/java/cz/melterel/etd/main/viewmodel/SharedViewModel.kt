/*
 * Holds the state the main screens share: the signed-in user's info, the online flag and a few
 * one-shot UI flags for the screenshot card, download cancelling, errors and loading. Loading of
 * the shared data starts in init as a coroutine on viewModelScope, so it is cancelled once the
 * view model is cleared. setConnected writes the online state both to a StateFlow and, through
 * isConnection, to a LiveData, so observers of either get the same value.
 */
package cz.melterel.etd.main.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.model.repositories.UserRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.viewmodel.tasks.AppDatabaseOpenHelperFactory
import app.viewmodel.tasks.initSharedData
import app.main3.UserInfo

class SharedViewModel(
    context: Context,
    userRepo: UserRepo,
    listener: AppDatabaseOpenHelperFactory,
) : ViewModel() {

    /**
     * Starts at null until a connection state is first set; connectionFlow is this same mutable
     * flow, not a read-only view of it.
     */
    private val mutableConnectionFlow = MutableStateFlow<Boolean?>(null)
    val connectionFlow = mutableConnectionFlow

    /** The signed-in user's name, SAP id and the app version, for the drawer header. */
    val userInfo = MutableLiveData<UserInfo>()

    init {
        Log.d("SharedVM", "init")
        viewModelScope.launch {
            initSharedData(
                userRepo,
                this@SharedViewModel,
                listener,
                context,
            )
        }
    }

    private val mutableConnectionEvents = MutableLiveData<Boolean>()

    private fun setMutableConnectionEvent(value: Boolean) {
        // postValue lets the network callbacks call this from any thread; if several values are
        // posted before the main thread runs, observers get only the last one.
        mutableConnectionEvents.postValue(value)
    }

    val connectionEvents: MutableLiveData<Boolean> get() = mutableConnectionEvents
    private var connected: Boolean = false

    /**
     * The backing field and the event are written together in the setter, so connectionEvents and
     * isOnline() never disagree after a set.
     */
    var isConnection: Boolean
        get() {
            Log.d(
                "SharedVM",
                "is connection: getting: $connected",
            )
            return connected
        }
        set(value) {
            connected = value
            Log.d(
                "SharedVM",
                "is connection: setting: $value",
            )
            setMutableConnectionEvent(connected)
        }
    /** Sets the connection state from the network callbacks; observers get it through connectionEvents. */
    fun setConnected(value: Boolean) {
        isConnection = value
        connectionFlow.value = value
    }

    fun isOnline(): Boolean = isConnection

    val wasScreenshot = MutableLiveData<Boolean>()
    val intResult = MutableLiveData<Int?>()
    val downloadCanceled = MutableLiveData<Boolean>()
    /** The screenshot card's flag as its buttons (send, close) clear it: the same as [wasScreenshot]. */
    val notifyToolbarVisibility get() = wasScreenshot
    val errorEvents = MutableLiveData<String>()

    /**
     * Starts as false, so an observer that subscribes before anything sets it sees not-loading.
     */
    val loadingState = MutableLiveData(false)

    override fun onCleared() {
        super.onCleared()
        Log.d("SharedVM", "cleared")
    }
}
