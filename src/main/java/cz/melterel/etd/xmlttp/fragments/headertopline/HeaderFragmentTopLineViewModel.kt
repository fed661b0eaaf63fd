package cz.melterel.etd.xmlttp.fragments.headertopline

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nightmode.ui.HeaderDataZobInfo

import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

class HeaderFragmentTopLineViewModel(
    etdRepository: IETDRepository,
    zobRensatorRepository: ZobRensatorRepository
) : ViewModel() {

    /**
     * The payload is Any?, so observers react to each emission rather than to its content.
     */
    val privacyTrainData: MutableLiveData<Any?> = MutableLiveData()

    val privacyServiceStartData: MutableLiveData<Any?> = MutableLiveData()

    val optrServiceStartData: MutableLiveData<Any?> = MutableLiveData()

    val delayFwrResponseData: MutableLiveData<Any?> = MutableLiveData()

    /** The train's length and brake percentage from its ZOB (LambdaDispatcher kind 4). */
    val zobInfo = MutableLiveData<HeaderDataZobInfo>()

    /** The top line's header text (UiCallback kind 6). */
    val headerText = MutableLiveData<String>()

    /** The notification selected in the top line. */
    val selectedNotification = MutableLiveData<app.map4.UiHeaderNotificationMessage?>()

}
