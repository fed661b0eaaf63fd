/*
 * Groups LiveData a screen observes: a Boolean state, a network-result error and a
 * TrainSearchResult, plus two SingleEventLiveData for date and id values. Every field is final and
 * created without a value, so observers see nothing until something sets one.
 */
package app.evmerio;

import app.registration2.SingleEventLiveData;

public final class ScreenLiveDataHolder {
    public final androidx.lifecycle.MutableLiveData<Boolean> stateLive = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<cz.melterel.etd.model.network.NetworkResult<app.ui.callbacks2.TrainSearchResult>> errorLive = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<app.ui.callbacks2.TrainSearchResult> resultLive = new androidx.lifecycle.MutableLiveData<>();
    public final SingleEventLiveData dateQueue = new SingleEventLiveData();
    public final SingleEventLiveData idQueue = new SingleEventLiveData();
    /** true asks the PDF timetable screen for the VD chooser (PDFActivity's trainInfo; nothing sets it). */
    public final androidx.lifecycle.MutableLiveData<Boolean> showChooseVdDialog = new androidx.lifecycle.MutableLiveData<>();
}
