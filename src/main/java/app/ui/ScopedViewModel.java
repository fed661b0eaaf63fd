package app.ui;

import androidx.lifecycle.K_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.n0_2;

/**
 * ViewModel that launches a coroutine in its own scope when created.
 */
public final class ScopedViewModel extends n0_2 {

    public boolean loaded = false;
    public final K_2 mutableData = new K_2();
    /**
     * data refers to the same object as mutableData, not a copy.
     */
    public final K_2 data = mutableData;


    {
        // Runs on every construction, before the constructor body.
        coroutines.CoroutineBuilders.launch(h0_2.k(this), null, null, new MidnightCheckCoroutine(this, null), 3);

    }


}
