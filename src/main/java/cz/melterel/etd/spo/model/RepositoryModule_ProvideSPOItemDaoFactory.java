/*
 * Creates an SPOTrackDao for the DatabaseInstance its provider gives, via
 * RepositoryModule.INSTANCE, and refuses a null result.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOItemDaoFactory implements Factory {
  // Asked for a fresh value on each get(); a value that is not a DatabaseInstance causes
  // ClassCastException.
  private final Provider dbProvider;

  public RepositoryModule_ProvideSPOItemDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SPOTrackDao get() {
    return provideSPOItemDao((DatabaseInstance) dbProvider.get());
  }

  public static RepositoryModule_ProvideSPOItemDaoFactory create(
      Provider dbProvider) {
    return new RepositoryModule_ProvideSPOItemDaoFactory(dbProvider);
  }

  public static SPOTrackDao provideSPOItemDao(DatabaseInstance db) {
    SPOTrackDao dao = RepositoryModule.INSTANCE.provideSPOItemDao(db);
    // A NullPointerException here means the module gave no DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
