package app.evmerio;

import app.registration2.SingleEventLiveData;

/**
 * All five fields are final and created with the holder, so none is ever null.
 */
public final class ScreenLiveDataHolder {
    public final androidx.lifecycle.K_2 stateLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 errorLive = new androidx.lifecycle.K_2();
    public final androidx.lifecycle.K_2 resultLive = new androidx.lifecycle.K_2();
    public final SingleEventLiveData dateQueue = new SingleEventLiveData();
    public final SingleEventLiveData idQueue = new SingleEventLiveData();
}
