/*
 * Turns the SPOFavoriteDao from its provider into an SPOFavoriteRepository by calling
 * RepositoryModule.INSTANCE once per get() call. The static method performs the same step for a
 * DAO the caller already holds, and both reject null.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao;
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOFavouriteRepositoryFactory implements Factory {
  // Its value is cast to SPOFavoriteDao in get(), so any other type fails there.
  private final Provider daoProvider;

  public RepositoryModule_ProvideSPOFavouriteRepositoryFactory(
      Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SPOFavoriteRepository get() {
    return provideSPOFavouriteRepository((SPOFavoriteDao) daoProvider.get());
  }

  public static RepositoryModule_ProvideSPOFavouriteRepositoryFactory create(
      Provider daoProvider) {
    return new RepositoryModule_ProvideSPOFavouriteRepositoryFactory(daoProvider);
  }

  public static SPOFavoriteRepository provideSPOFavouriteRepository(SPOFavoriteDao dao) {
    SPOFavoriteRepository repository = RepositoryModule.INSTANCE.provideSPOFavouriteRepository(dao);
    // Throws NullPointerException if the module produced null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
