/*
 * Gets an SPOFavoriteDao for a DatabaseInstance from RepositoryModule.INSTANCE. The database is
 * fetched from its provider on each get() call, and a null DAO from the module causes an
 * exception.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOFavItemDaoFactory implements Factory {
  // Must yield a DatabaseInstance, or get() throws ClassCastException.
  private final Provider dbProvider;

  public RepositoryModule_ProvideSPOFavItemDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SPOFavoriteDao get() {
    return provideSPOFavItemDao((DatabaseInstance) dbProvider.get());
  }

  public static RepositoryModule_ProvideSPOFavItemDaoFactory create(
      Provider dbProvider) {
    return new RepositoryModule_ProvideSPOFavItemDaoFactory(dbProvider);
  }

  public static SPOFavoriteDao provideSPOFavItemDao(DatabaseInstance db) {
    SPOFavoriteDao dao = RepositoryModule.INSTANCE.provideSPOFavItemDao(db);
    // A NullPointerException here means the module returned no DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
