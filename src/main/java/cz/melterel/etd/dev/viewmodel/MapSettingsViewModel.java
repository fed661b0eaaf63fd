/*
 * A ViewModel whose constructor builds LiveData holders seeded with fixed values: a float of 100,
 * three false flags, two true flags and a double of 14.
 */
package cz.melterel.etd.dev.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MapSettingsViewModel extends ViewModel {
    public MapSettingsViewModel() {
        super();

        new MutableLiveData(Float.valueOf(100f));
        new MutableLiveData(false);
        new MutableLiveData(false);
        new MutableLiveData(false);
        new MutableLiveData(true);
        new MutableLiveData(true);
        new MutableLiveData(Double.valueOf(14.0));
    }
}
