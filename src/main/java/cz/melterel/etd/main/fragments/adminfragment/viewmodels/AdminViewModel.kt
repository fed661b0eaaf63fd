package cz.melterel.etd.main.fragments.adminfragment.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scope.ContextScope

import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import search.TrainSearchViewModel
import search.UserRangeSearchViewModel
import search.UserSearchViewModel

class AdminViewModel(
    private val etdRepository: IETDRepository
) : ViewModel() {

    /** Whether the device is online (the admin tabs enable their search by it); AdminSearchFragment sets it. */
    private val _result = MutableLiveData<Boolean?>()
    val result: MutableLiveData<Boolean?> = _result
    /** Whether the admin screen shows its subnet editing layout (MainActivity's CallbackDispatcher kind 14 posts it). */
    val isEditSubnetLayoutVisible = MutableLiveData<Boolean>()
    /**
     * All three controllers share viewModelScope, so their coroutines are cancelled when this
     * ViewModel is cleared.
     */
    val userController =UserSearchViewModel(ContextScope(viewModelScope.coroutineContext), etdRepository)
    val roleController = TrainSearchViewModel(ContextScope(viewModelScope.coroutineContext), etdRepository)
    val groupController = UserRangeSearchViewModel(ContextScope(viewModelScope.coroutineContext), etdRepository)

    /** The admin screen's first tab searches by train, its second by user (name, log-server id or SAP id). */
    val firstTabSearch get() = roleController
    val secondTabSearch get() = userController

    /** The search by train under the names its tab's listeners use: the refresh button, the date picker. */
    val trainSearch get() = roleController
    val dateType get() = roleController

}
