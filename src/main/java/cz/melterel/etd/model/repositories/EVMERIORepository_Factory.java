/*
 * Dagger factory for EVMERIORepository: it holds three providers, and get resolves them in order
 * and hands the results to newInstance, which calls the constructor. newInstance serves callers
 * that already have the dependencies.
 */
package cz.melterel.etd.model.repositories;

import dagger.internal.Factory;

import app.registration2.RegistrationKeyStore;

import cz.melterel.etd.model.database.daos.UserDao;
import cz.melterel.etd.model.network.api.EvmerioAPI;

import javax.inject.Provider;

public final class EVMERIORepository_Factory implements Factory {
    private final Provider apiServiceProvider;
    private final Provider registrationKeyHolderProvider;
    private final Provider userDaoProvider;

    @Override
    public EVMERIORepository get() {
        // Each call resolves all three providers and builds a new EVMERIORepository. A provider that
        // yields the wrong type throws a ClassCastException.
        return newInstance((EvmerioAPI) this.apiServiceProvider.get(), (UserDao) this.userDaoProvider.get(), (RegistrationKeyStore) this.registrationKeyHolderProvider.get());
    }

    /**
     * Takes the API provider first, then the user DAO, then the key store; with raw Provider types
     * the compiler cannot catch a swapped order.
     */
    public EVMERIORepository_Factory(Provider apiServiceProvider, Provider userDaoProvider, Provider registrationKeyHolderProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.userDaoProvider = userDaoProvider;
        this.registrationKeyHolderProvider = registrationKeyHolderProvider;
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get is called.
     */
    public static EVMERIORepository_Factory create(Provider apiServiceProvider, Provider userDaoProvider, Provider registrationKeyHolderProvider) {
        return new EVMERIORepository_Factory(apiServiceProvider, userDaoProvider, registrationKeyHolderProvider);
    }

    /**
     * Builds the repository directly, with no providers involved.
     */
    public static EVMERIORepository newInstance(EvmerioAPI evmerioAPI, UserDao userDao, RegistrationKeyStore registrationKeyStore) {
        return new EVMERIORepository(evmerioAPI, userDao, registrationKeyStore);
    }
}
