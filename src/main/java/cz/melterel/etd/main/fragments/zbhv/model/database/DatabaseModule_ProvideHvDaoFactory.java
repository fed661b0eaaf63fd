/*
 * Supplies the HvDao to Dagger. Each get() asks the injected provider for a DatabaseInstance and
 * hands it to the static provideHvDao, which delegates to DatabaseModule.INSTANCE and fails with a
 * NullPointerException if the module returns null. create() builds the factory, and callers that
 * already hold the database can call provideHvDao directly.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.model.database.daos.HvDao;

public final class DatabaseModule_ProvideHvDaoFactory implements Factory {
    public DatabaseModule_ProvideHvDaoFactory(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public HvDao get() {
        return provideHvDao((DatabaseInstance) databaseProvider.get());
    }

    private final Provider databaseProvider;

    public static DatabaseModule_ProvideHvDaoFactory create(Provider databaseProvider) {
        return new DatabaseModule_ProvideHvDaoFactory(databaseProvider);
    }

    public static HvDao provideHvDao(DatabaseInstance databaseInstance) {
        HvDao dao = DatabaseModule.INSTANCE.provideHvDao(databaseInstance);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
