/*
 * Dagger factory for SPOCheckedRepository; create stores the single DAO provider, and get resolves
 * it and passes the DAO to newInstance.
 */
package cz.melterel.etd.model.repositories;

import dagger.internal.Factory;

import cz.melterel.etd.model.database.daos.SPOCheckedDao;

import javax.inject.Provider;

public final class SPOCheckedRepository_Factory implements Factory {
    private final Provider spoCheckedDaoProvider;

    @Override
    public SPOCheckedRepository get() {
        // Each call yields a new repository; the provider decides whether the DAO is shared.
        return newInstance((SPOCheckedDao) this.spoCheckedDaoProvider.get());
    }

    public SPOCheckedRepository_Factory(Provider spoCheckedDaoProvider) {
        this.spoCheckedDaoProvider = spoCheckedDaoProvider;
    }

    public static SPOCheckedRepository_Factory create(Provider spoCheckedDaoProvider) {
        return new SPOCheckedRepository_Factory(spoCheckedDaoProvider);
    }

    public static SPOCheckedRepository newInstance(SPOCheckedDao spoCheckedDao) {
        return new SPOCheckedRepository(spoCheckedDao);
    }
}
