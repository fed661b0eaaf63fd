/*
 * Builds an SPOVRepository from an SPODatabaseRepository and an SPORemoteRepository by delegating
 * to RepositoryModule.INSTANCE. get() fetches both from providers on each call, the static method
 * accepts them directly, and a null result throws.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import sporepository.SPOVRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOVRepositoryFactory implements Factory {
  // Yields the SPODatabaseRepository, which is passed as the first argument.
  private final Provider databaseProvider;

  // Despite its generic name, this provider must yield an SPORemoteRepository, which is passed as
  // the second argument.
  private final Provider repositoryProvider;

  public RepositoryModule_ProvideSPOVRepositoryFactory(
      Provider databaseProvider,
      Provider repositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SPOVRepository get() {
    return provideSPOVRepository((SPODatabaseRepository) databaseProvider.get(), (SPORemoteRepository) repositoryProvider.get());
  }

  public static RepositoryModule_ProvideSPOVRepositoryFactory create(
      Provider databaseProvider,
      Provider repositoryProvider) {
    return new RepositoryModule_ProvideSPOVRepositoryFactory(databaseProvider, repositoryProvider);
  }

  public static SPOVRepository provideSPOVRepository(SPODatabaseRepository databaseRepository,
      SPORemoteRepository repository) {
    SPOVRepository spovRepository = RepositoryModule.INSTANCE.provideSPOVRepository(databaseRepository, repository);
    // Throws NullPointerException on a null result.
    Preconditions.checkNotNullFromProvides(spovRepository);
    return spovRepository;
  }
}
