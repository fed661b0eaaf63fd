/*
 * Produces an SPOHistoryDao from the DatabaseInstance its provider returns, delegating to
 * RepositoryModule.INSTANCE and rejecting a null DAO.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOHistoryItemDaoFactory implements Factory {
  // Resolved anew on every get(); whether the same database comes back each time is up to the
  // provider.
  private final Provider dbProvider;

  public RepositoryModule_ProvideSPOHistoryItemDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SPOHistoryDao get() {
    return provideSPOHistoryItemDao((DatabaseInstance) dbProvider.get());
  }

  public static RepositoryModule_ProvideSPOHistoryItemDaoFactory create(
      Provider dbProvider) {
    return new RepositoryModule_ProvideSPOHistoryItemDaoFactory(dbProvider);
  }

  public static SPOHistoryDao provideSPOHistoryItemDao(DatabaseInstance db) {
    SPOHistoryDao dao = RepositoryModule.INSTANCE.provideSPOHistoryItemDao(db);
    // A null from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
