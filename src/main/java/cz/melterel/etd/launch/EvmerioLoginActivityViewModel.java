package cz.melterel.etd.launch;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state and has only the implicit no-argument constructor, so a default ViewModel factory
 * can build it.
 */
public final class EvmerioLoginActivityViewModel extends ViewModel {
}
