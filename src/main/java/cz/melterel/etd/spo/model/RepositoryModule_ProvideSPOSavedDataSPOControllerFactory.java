/*
 * Combines the history, favourite and acquainted repositories into one SPODatabaseRepository.
 * get() resolves the three providers in that order on each call, casts them and passes them to
 * RepositoryModule.INSTANCE, and the result is checked for null. The static method returns an
 * SPODatabaseRepository despite its controller name, and it can be called with repositories the
 * caller already has.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository;
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository;
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOSavedDataSPOControllerFactory implements Factory {
  // Holds the history repository source; get() casts its value to SPOHistoryRepository.
  private final Provider repositoryProvider;

  // Cast to SPOFavoriteRepository, which is the second argument.
  private final Provider favRepoProvider;

  // Cast to SPOAcquaintedRepository, which is the third argument.
  private final Provider acqRepoProvider;

  public RepositoryModule_ProvideSPOSavedDataSPOControllerFactory(
      Provider repositoryProvider,
      Provider favRepoProvider,
      Provider acqRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.favRepoProvider = favRepoProvider;
    this.acqRepoProvider = acqRepoProvider;
  }

  @Override
  public SPODatabaseRepository get() {
    return provideSPOSavedDataSPOController((SPOHistoryRepository) repositoryProvider.get(), (SPOFavoriteRepository) favRepoProvider.get(), (SPOAcquaintedRepository) acqRepoProvider.get());
  }

  public static RepositoryModule_ProvideSPOSavedDataSPOControllerFactory create(
      Provider repositoryProvider,
      Provider favRepoProvider,
      Provider acqRepoProvider) {
    return new RepositoryModule_ProvideSPOSavedDataSPOControllerFactory(repositoryProvider, favRepoProvider, acqRepoProvider);
  }

  public static SPODatabaseRepository provideSPOSavedDataSPOController(
      SPOHistoryRepository repository, SPOFavoriteRepository favRepo,
      SPOAcquaintedRepository acqRepo) {
    SPODatabaseRepository databaseRepository = RepositoryModule.INSTANCE.provideSPOSavedDataSPOController(repository, favRepo, acqRepo);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(databaseRepository);
    return databaseRepository;
  }
}
