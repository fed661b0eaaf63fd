package cz.melterel.etd.xmlttp.fragments.header

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.Delay
import settings.SettingsGps

class HeaderFragmentViewModel(
    settingsGPS: SettingsGps,
    etdRepository: IETDRepository,
    zobRensatorRepository: ZobRensatorRepository,
): ViewModel() {

    /**
     * Read only once, at construction, with false if the key is missing; a later change to the
     * preference needs a new view model.
     */
    val garteTorAllowed: Boolean = settingsGPS.preferences.getBoolean("allow_gps_delay", false)

    //region LiveData
    val loadingState = MutableLiveData<Any>()

    val errorState = MutableLiveData<Any>()

    val delayState = MutableLiveData<Any>()

    val trackState = MutableLiveData<Any>()

    val packetState = MutableLiveData<Any>()

    val delayHeaderData = MutableLiveData<Any>()

    val statusState = MutableLiveData<Any>()

    //endregion

    fun postDelay(delay: Delay) {
        // Of all the states here, only delayHeaderData is fed by this class.
        delayHeaderData.value = delay.delayHeaderUIData
    }
}
