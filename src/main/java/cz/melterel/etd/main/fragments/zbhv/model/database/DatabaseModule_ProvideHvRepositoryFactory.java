/*
 * Produces the HvRepository from an HvDao. The constructor stores the DAO provider, get() resolves
 * it and casts it to HvDao, and the static provideHvRepository obtains the repository from
 * DatabaseModule.INSTANCE, raising a NullPointerException instead of returning null. create() only
 * wraps the constructor.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.daos.HvDao;
import cz.melterel.etd.model.database.daos.HvRepository;

public final class DatabaseModule_ProvideHvRepositoryFactory implements Factory {
    public DatabaseModule_ProvideHvRepositoryFactory(Provider hvDaoProvider) {
        this.hvDaoProvider = hvDaoProvider;
    }

    @Override
    public HvRepository get() {
        return provideHvRepository((HvDao) hvDaoProvider.get());
    }

    private final Provider hvDaoProvider;

    public static DatabaseModule_ProvideHvRepositoryFactory create(Provider hvDaoProvider) {
        return new DatabaseModule_ProvideHvRepositoryFactory(hvDaoProvider);
    }

    public static HvRepository provideHvRepository(HvDao hvDao) {
        HvRepository repository = DatabaseModule.INSTANCE.provideHvRepository(hvDao);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
