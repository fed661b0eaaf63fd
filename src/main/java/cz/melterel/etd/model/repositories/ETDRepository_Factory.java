/*
 * Dagger factory that builds ETDRepository from three injected dependencies. create only stores
 * the providers; each get resolves them and passes the results to newInstance, which calls the
 * constructor. newInstance can also be called directly when the dependencies are already at hand,
 * skipping the providers.
 */
package cz.melterel.etd.model.repositories;

import dagger.internal.Factory;

import app.registration2.RegistrationKeyStore;

import cz.melterel.etd.model.database.daos.UserDao;
import cz.melterel.etd.model.network.api.EtdAPI;

import javax.inject.Provider;

public final class ETDRepository_Factory implements Factory {
    private final Provider apiServiceProvider;
    private final Provider registrationKeyHolderProvider;
    private final Provider userDaoProvider;

    @Override
    public ETDRepository get() {
        // Providers are resolved on every call, so a new repository is built each time and any
        // sharing of its dependencies depends on the providers.
        return newInstance((EtdAPI) this.apiServiceProvider.get(), (UserDao) this.userDaoProvider.get(), (RegistrationKeyStore) this.registrationKeyHolderProvider.get());
    }

    /**
     * The providers are raw types, so passing them in the wrong order still compiles and only
     * fails at get with a ClassCastException.
     */
    public ETDRepository_Factory(Provider apiServiceProvider, Provider userDaoProvider, Provider registrationKeyHolderProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.userDaoProvider = userDaoProvider;
        this.registrationKeyHolderProvider = registrationKeyHolderProvider;
    }

    public static ETDRepository_Factory create(Provider apiServiceProvider, Provider userDaoProvider, Provider registrationKeyHolderProvider) {
        return new ETDRepository_Factory(apiServiceProvider, userDaoProvider, registrationKeyHolderProvider);
    }

    /**
     * Argument order here (API, DAO, key store) matches the repository constructor.
     */
    public static ETDRepository newInstance(EtdAPI etdAPI, UserDao userDao, RegistrationKeyStore registrationKeyStore) {
        return new ETDRepository(etdAPI, userDao, registrationKeyStore);
    }
}
