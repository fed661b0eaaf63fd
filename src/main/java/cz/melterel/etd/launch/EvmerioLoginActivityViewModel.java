package cz.melterel.etd.launch;

import androidx.lifecycle.ViewModel;

import cz.melterel.etd.model.evmerio.SZRepository;

/**
 * Holds the sign-in service's repository, which exchanges the Microsoft access token.
 */
public final class EvmerioLoginActivityViewModel extends ViewModel {
    public final SZRepository szRepository;

    public EvmerioLoginActivityViewModel(SZRepository szRepository) {
        this.szRepository = szRepository;
    }
}
