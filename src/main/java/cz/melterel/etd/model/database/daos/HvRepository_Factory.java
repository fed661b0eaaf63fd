/*
 * Dagger factory that builds an HvRepository from an HvDao provider. get asks the provider for a
 * DAO on every call and constructs a new repository, while newInstance builds one from a given DAO
 * directly.
 */
package cz.melterel.etd.model.database.daos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HvRepository_Factory implements Factory<HvRepository> {
    private final Provider<HvDao> hvDaoProvider;

    public HvRepository_Factory(Provider<HvDao> provider2) {
        this.hvDaoProvider = provider2;
    }

    @Override
    public HvRepository get() {
        return newInstance(this.hvDaoProvider.get());
    }

    public static HvRepository_Factory create(Provider<HvDao> provider2) {
        return new HvRepository_Factory(provider2);
    }

    public static HvRepository newInstance(HvDao hvDao) {
        return new HvRepository(hvDao);
    }
}
