/*
 * Supplies the HvHistoryDao in the same way as the HvDao factory. Each get() fetches the
 * DatabaseInstance from the stored provider, casts it and routes it through the static
 * provideHvHistoryDao. That method calls DatabaseModule.INSTANCE and throws if the module hands
 * back null, so callers never receive a null DAO from this factory.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.model.database.tables.HvHistoryDao;

public final class DatabaseModule_ProvideHvHistoryDaoFactory implements Factory {
    public DatabaseModule_ProvideHvHistoryDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public HvHistoryDao get() {
        return provideHvHistoryDao((DatabaseInstance) databaseProvider.get());
    }

    private final Provider databaseProvider;

    public static DatabaseModule_ProvideHvHistoryDaoFactory create(Provider databaseProvider) {
        return new DatabaseModule_ProvideHvHistoryDaoFactory(databaseProvider);
    }

    public static HvHistoryDao provideHvHistoryDao(DatabaseInstance databaseInstance) {
        HvHistoryDao dao = DatabaseModule.INSTANCE.provideHvHistoryDao(databaseInstance);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
