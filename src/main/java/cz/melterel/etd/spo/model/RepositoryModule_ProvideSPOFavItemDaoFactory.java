package cz.melterel.etd.spo.model;

import checks.Preconditions;

import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao;

import injection.Factory;

import providers.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOFavItemDaoFactory implements Factory {
  private final Provider dbProvider;

  public RepositoryModule_ProvideSPOFavItemDaoFactory(Provider dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SPOFavoriteDao get() {
    // The cast requires dbProvider to yield a DatabaseInstance.
    return provideSPOFavItemDao((DatabaseInstance) dbProvider.get());
  }

  public static RepositoryModule_ProvideSPOFavItemDaoFactory create(
      Provider dbProvider) {
    return new RepositoryModule_ProvideSPOFavItemDaoFactory(dbProvider);
  }

  public static SPOFavoriteDao provideSPOFavItemDao(DatabaseInstance db) {
    SPOFavoriteDao dao = RepositoryModule.INSTANCE.provideSPOFavItemDao(db);
    // This rejects a null DAO before it reaches the favourites repository.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
