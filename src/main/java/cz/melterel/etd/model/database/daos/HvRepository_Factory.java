package cz.melterel.etd.model.database.daos;

import Ga.c_2;

import Ha.a_2;

/**
 * Each get() builds a new HvRepository from the provider's current HvDao, and this class caches
 * nothing.
 */
public final class HvRepository_Factory implements c_2<HvRepository> {
    private final a_2<HvDao> hvDaoProvider;

    public HvRepository_Factory(a_2<HvDao> provider2) {
        this.hvDaoProvider = provider2;
    }

    @Override
    public HvRepository get() {
        return newInstance(this.hvDaoProvider.get());
    }

    public static HvRepository_Factory create(a_2<HvDao> provider2) {
        return new HvRepository_Factory(provider2);
    }

    public static HvRepository newInstance(HvDao hvDao) {
        return new HvRepository(hvDao);
    }
}
