/*
 * Turns an SR70Dao into the Sr70Repository. Each get() resolves the DAO provider and passes the
 * cast result to the static provideSr70Repository, which delegates to DatabaseModule.INSTANCE and
 * throws a NullPointerException on a null repository. Code that already holds the DAO can call
 * provideSr70Repository directly and skip the provider.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.daos.SR70Dao;
import cz.melterel.etd.model.database.daos.Sr70Repository;

public final class DatabaseModule_ProvideSr70RepositoryFactory implements Factory {
    public DatabaseModule_ProvideSr70RepositoryFactory(Provider daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public Sr70Repository get() {
        return provideSr70Repository((SR70Dao) daoProvider.get());
    }

    private final Provider daoProvider;

    public static DatabaseModule_ProvideSr70RepositoryFactory create(Provider daoProvider) {
        return new DatabaseModule_ProvideSr70RepositoryFactory(daoProvider);
    }

    public static Sr70Repository provideSr70Repository(SR70Dao sR70Dao) {
        Sr70Repository repository = DatabaseModule.INSTANCE.provideSr70Repository(sR70Dao);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
