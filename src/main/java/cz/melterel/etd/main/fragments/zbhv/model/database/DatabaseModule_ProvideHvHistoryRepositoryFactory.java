/*
 * Builds the HvHistoryRepository on top of a HvHistoryDao. get() takes the DAO from its provider
 * and passes it to the static provideHvHistoryRepository, which asks DatabaseModule.INSTANCE for
 * the repository and throws on a null result.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.tables.HvHistoryDao;
import cz.melterel.etd.model.database.tables.HvHistoryRepository;

public final class DatabaseModule_ProvideHvHistoryRepositoryFactory implements Factory {
    public DatabaseModule_ProvideHvHistoryRepositoryFactory(Provider daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public HvHistoryRepository get() {
        // The provider is queried on every call, so each get() yields a repository built from
        // whatever DAO the provider returns at that moment.
        return provideHvHistoryRepository((HvHistoryDao) daoProvider.get());
    }

    private final Provider daoProvider;

    public static DatabaseModule_ProvideHvHistoryRepositoryFactory create(Provider daoProvider) {
        return new DatabaseModule_ProvideHvHistoryRepositoryFactory(daoProvider);
    }

    public static HvHistoryRepository provideHvHistoryRepository(HvHistoryDao hvHistoryDao) {
        HvHistoryRepository repository = DatabaseModule.INSTANCE.provideHvHistoryRepository(hvHistoryDao);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
