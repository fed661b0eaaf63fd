/*
 * Shows that SingleEventLiveData delivers a value to the observer present when it is set and does
 * not replay it to an observer added later, which plain LiveData would do with its latest value.
 */
package app.registration2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A ride screen's toast/snackbar event is shown once, not again when a screen re-observes it. */
@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, and RESUMED makes both observers active at
        // once, so what the second one receives depends only on whether the event was already
        // consumed.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun anEventReachesOneObserverOnce() {
        val events = SingleEventLiveData()
        val first = ArrayList<Any?>()
        events.observe(owner) { first.add(it) }
        events.value = "Uloženo"

        val second = ArrayList<Any?>()
        events.observe(owner) { second.add(it) }

        assertEquals(listOf<Any?>("Uloženo"), first)
        assertEquals(emptyList<Any?>(), second)
    }
}
