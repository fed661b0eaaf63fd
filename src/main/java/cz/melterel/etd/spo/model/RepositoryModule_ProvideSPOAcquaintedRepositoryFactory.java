/*
 * Wraps an SPOAcquaintedDao into an SPOAcquaintedRepository by way of RepositoryModule.INSTANCE.
 * The DAO comes from the single provider on each get() call or is passed straight to the static
 * method, and either path fails on a null repository.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao;
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOAcquaintedRepositoryFactory implements Factory {
  // Expected to yield an SPOAcquaintedDao, which get() casts it to.
  private final Provider daoProvider;

  public RepositoryModule_ProvideSPOAcquaintedRepositoryFactory(
      Provider daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SPOAcquaintedRepository get() {
    return provideSPOAcquaintedRepository((SPOAcquaintedDao) daoProvider.get());
  }

  public static RepositoryModule_ProvideSPOAcquaintedRepositoryFactory create(
      Provider daoProvider) {
    return new RepositoryModule_ProvideSPOAcquaintedRepositoryFactory(daoProvider);
  }

  public static SPOAcquaintedRepository provideSPOAcquaintedRepository(SPOAcquaintedDao dao) {
    SPOAcquaintedRepository repository = RepositoryModule.INSTANCE.provideSPOAcquaintedRepository(dao);
    // Throws NullPointerException on a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
