package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * ViewModel that launches a coroutine in its own scope when created.
 */
public final class ScopedViewModel extends ViewModel {

    public boolean loaded = false;
    public final MutableLiveData<Boolean> mutableData = new MutableLiveData<>();
    /**
     * state refers to the same object as mutableData, not a copy.
     */
    public final MutableLiveData<Boolean> state = mutableData;


    {
        // Runs on every construction, before the constructor body.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MidnightCheckCoroutine(this));

    }


}
