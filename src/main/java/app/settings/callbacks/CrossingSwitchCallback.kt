package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Discriminator [variant]:
 *   0 = first = SettingsFragmentViewModel (nullable), second = MutableState (isPrejezdySet)
 * Variant 1, kotlinx's Mutex cancellation handler that R8 merged in, waits in
 * CrossingSwitchCallbackPending.
 */
class CrossingSwitchCallback(private val first: Any?, private val variant: Int, private val second: Any?) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Only variant 0 reads the argument as a Boolean. Other variants ignore it.
        if (variant == 0) {
            val b = p1 as Boolean
            @Suppress("UNCHECKED_CAST")
            val isPrejezdySet = second as MutableState<Any?>
            isPrejezdySet.value = b
            (first as SettingsFragmentViewModel?)?.setDisplayCrossings(b)
        }
    }

}
