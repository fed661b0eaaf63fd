/*
 * Builds an SPOHistoryRepository from an SPOHistoryDao and a CoroutineScope. get() reads both from
 * their providers on each call and passes them in that order to RepositoryModule.INSTANCE. The
 * static method takes the two values directly, and either path throws on a null result.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao;
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOHistoryRepositoryFactory implements Factory {
  // Cast to SPOHistoryDao in get(), where it becomes the first argument.
  private final Provider daoProvider;

  // Cast to CoroutineScope in get(), so a value of any other type fails there.
  private final Provider scopeProvider;

  public RepositoryModule_ProvideSPOHistoryRepositoryFactory(Provider daoProvider,
      Provider scopeProvider) {
    this.daoProvider = daoProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SPOHistoryRepository get() {
    return provideSPOHistoryRepository((SPOHistoryDao) daoProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static RepositoryModule_ProvideSPOHistoryRepositoryFactory create(
      Provider daoProvider, Provider scopeProvider) {
    return new RepositoryModule_ProvideSPOHistoryRepositoryFactory(daoProvider, scopeProvider);
  }

  public static SPOHistoryRepository provideSPOHistoryRepository(SPOHistoryDao dao,
      CoroutineScope scope) {
    SPOHistoryRepository repository = RepositoryModule.INSTANCE.provideSPOHistoryRepository(dao, scope);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
