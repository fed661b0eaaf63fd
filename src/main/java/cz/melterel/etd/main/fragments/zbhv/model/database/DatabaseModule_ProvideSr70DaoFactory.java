/*
 * Supplies the SR70Dao. get() reads a DatabaseInstance from the injected provider, casts it and
 * calls the static provideSr70Dao, which gets the DAO from DatabaseModule.INSTANCE and throws
 * rather than pass on a null. Nothing is cached here, so whether repeated calls share one DAO
 * depends on DatabaseModule and the provider.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.model.database.daos.SR70Dao;

public final class DatabaseModule_ProvideSr70DaoFactory implements Factory {
    public DatabaseModule_ProvideSr70DaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SR70Dao get() {
        return provideSr70Dao((DatabaseInstance) databaseProvider.get());
    }

    private final Provider databaseProvider;

    public static DatabaseModule_ProvideSr70DaoFactory create(Provider databaseProvider) {
        return new DatabaseModule_ProvideSr70DaoFactory(databaseProvider);
    }

    public static SR70Dao provideSr70Dao(DatabaseInstance databaseInstance) {
        SR70Dao dao = DatabaseModule.INSTANCE.provideSr70Dao(databaseInstance);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
