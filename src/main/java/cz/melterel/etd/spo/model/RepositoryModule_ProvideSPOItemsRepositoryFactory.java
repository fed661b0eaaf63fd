/*
 * Builds an SPOTracksRepository from an SPOTrackDao and a CoroutineScope. get() reads the DAO
 * provider first and the scope provider second, casts both values and hands them to
 * RepositoryModule.INSTANCE. The static method does the same for values the caller already holds,
 * and both paths reject a null repository.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import cz.melterel.etd.spo.model.database.dao.SPOTrackDao;
import cz.melterel.etd.spo.model.database.repository.SPOTracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOItemsRepositoryFactory implements Factory {
  private final Provider daoProvider;

  // Cast to CoroutineScope in get(), where it becomes the second argument.
  private final Provider scopeProvider;

  public RepositoryModule_ProvideSPOItemsRepositoryFactory(Provider daoProvider,
      Provider scopeProvider) {
    this.daoProvider = daoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SPOTracksRepository get() {
    return provideSPOItemsRepository((SPOTrackDao) daoProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static RepositoryModule_ProvideSPOItemsRepositoryFactory create(
      Provider daoProvider, Provider scopeProvider) {
    return new RepositoryModule_ProvideSPOItemsRepositoryFactory(daoProvider, scopeProvider);
  }

  public static SPOTracksRepository provideSPOItemsRepository(SPOTrackDao trackDao,
      CoroutineScope scope) {
    SPOTracksRepository repository = RepositoryModule.INSTANCE.provideSPOItemsRepository(trackDao, scope);
    // Throws NullPointerException on a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
