/*
 * Obtains an SPOAcquaintedDao from a DatabaseInstance via RepositoryModule.INSTANCE. get() pulls
 * the database from its provider each time, and the static method does the same for a database
 * already in hand.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOAcqDaoFactory implements Factory {
  // Must supply a DatabaseInstance, or get() throws ClassCastException.
  private final Provider dbProvider;

  public RepositoryModule_ProvideSPOAcqDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SPOAcquaintedDao get() {
    return provideSPOAcqDao((DatabaseInstance) dbProvider.get());
  }

  public static RepositoryModule_ProvideSPOAcqDaoFactory create(Provider dbProvider) {
    return new RepositoryModule_ProvideSPOAcqDaoFactory(dbProvider);
  }

  public static SPOAcquaintedDao provideSPOAcqDao(DatabaseInstance db) {
    SPOAcquaintedDao dao = RepositoryModule.INSTANCE.provideSPOAcqDao(db);
    // A null DAO from the module ends here with NullPointerException.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
