/*
 * Creates DialSyncViewModel instances for Dagger. The constructor stores four providers. Each
 * get() resolves all four anew, casts the results to a CoroutineScope, a ZBHVRepository, an
 * HvRepository and an Sr70Repository, and passes them to newInstance, which only calls the view
 * model's constructor. Because nothing is kept between calls, every get() returns a fresh view
 * model.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository;
import cz.melterel.etd.model.database.daos.HvRepository;
import cz.melterel.etd.model.database.daos.Sr70Repository;

import kotlinx.coroutines.CoroutineScope;

public final class DialSyncViewModel_Factory implements Factory {
    public DialSyncViewModel_Factory(Provider viewModelScopeProvider, Provider repoProvider, Provider hvRepositoryProvider, Provider sr70RepositoryProvider) {
        this.viewModelScopeProvider = viewModelScopeProvider;
        this.repoProvider = repoProvider;
        this.hvRepositoryProvider = hvRepositoryProvider;
        this.sr70RepositoryProvider = sr70RepositoryProvider;
    }

    @Override
    public DialSyncViewModel get() {
        // Java evaluates the arguments left to right, so the providers are resolved in
        // constructor-parameter order. The fields are raw Provider, so a provider that yields the
        // wrong type fails here with a ClassCastException rather than at compile time.
        return newInstance((CoroutineScope) viewModelScopeProvider.get(), (ZBHVRepository) repoProvider.get(), (HvRepository) hvRepositoryProvider.get(), (Sr70Repository) sr70RepositoryProvider.get());
    }

    private final Provider viewModelScopeProvider;

    private final Provider repoProvider;

    private final Provider hvRepositoryProvider;

    private final Provider sr70RepositoryProvider;

    public static DialSyncViewModel_Factory create(Provider viewModelScopeProvider, Provider repoProvider, Provider hvRepositoryProvider, Provider sr70RepositoryProvider) {
        return new DialSyncViewModel_Factory(viewModelScopeProvider, repoProvider, hvRepositoryProvider, sr70RepositoryProvider);
    }

    public static DialSyncViewModel newInstance(CoroutineScope viewModelScope, ZBHVRepository repo, HvRepository hvRepository, Sr70Repository sr70Repository) {
        return new DialSyncViewModel(viewModelScope, repo, hvRepository, sr70Repository);
    }
}
