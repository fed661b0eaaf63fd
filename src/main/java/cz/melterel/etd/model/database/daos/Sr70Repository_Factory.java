/*
 * Dagger factory for Sr70Repository. Each get() call asks the provider for an SR70Dao and builds a
 * new repository from it, and create and newInstance expose the same two steps statically.
 */
package cz.melterel.etd.model.database.daos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sr70Repository_Factory implements Factory<Sr70Repository> {
    private final Provider<SR70Dao> sR70DaoProvider;

    public Sr70Repository_Factory(Provider<SR70Dao> sp) {
        this.sR70DaoProvider = sp;
    }

    @Override
    public Sr70Repository get() {
        return newInstance(this.sR70DaoProvider.get());
    }

    public static Sr70Repository_Factory create(Provider<SR70Dao> sp) {
        return new Sr70Repository_Factory(sp);
    }

    public static Sr70Repository newInstance(SR70Dao sR70Dao) {
        return new Sr70Repository(sR70Dao);
    }
}
