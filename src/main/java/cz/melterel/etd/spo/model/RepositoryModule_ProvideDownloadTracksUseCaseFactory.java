/*
 * Creates a DownloadTracksUseCase by passing a remote repository and a tracks repository, fetched
 * from two providers, to RepositoryModule.INSTANCE, and rejects a null result. get() resolves both
 * providers on each call, while the static method lets callers supply the two repositories
 * directly.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.spo.model.database.repository.SPOTracksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import spo.transfer.DownloadTracksUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideDownloadTracksUseCaseFactory implements Factory {
  // Must yield an SPORemoteRepository; because the provider type is raw, a wrong type fails only
  // with ClassCastException inside get().
  private final Provider spoNetworkRepositoryProvider;

  private final Provider spoTracksRepositoryProvider;

  public RepositoryModule_ProvideDownloadTracksUseCaseFactory(
      Provider spoNetworkRepositoryProvider,
      Provider spoTracksRepositoryProvider) {
    this.spoNetworkRepositoryProvider = spoNetworkRepositoryProvider;
    this.spoTracksRepositoryProvider = spoTracksRepositoryProvider;
  }

  @Override
  public DownloadTracksUseCase get() {
    // Provider order matters: the network provider fills the first argument and the tracks
    // provider fills the second.
    return provideDownloadTracksUseCase((SPORemoteRepository) spoNetworkRepositoryProvider.get(), (SPOTracksRepository) spoTracksRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideDownloadTracksUseCaseFactory create(
      Provider spoNetworkRepositoryProvider,
      Provider spoTracksRepositoryProvider) {
    return new RepositoryModule_ProvideDownloadTracksUseCaseFactory(spoNetworkRepositoryProvider, spoTracksRepositoryProvider);
  }

  public static DownloadTracksUseCase provideDownloadTracksUseCase(SPORemoteRepository spoNetworkRepository,
      SPOTracksRepository spoTracksRepository) {
    DownloadTracksUseCase useCase = RepositoryModule.INSTANCE.provideDownloadTracksUseCase(spoNetworkRepository, spoTracksRepository);
    // Throws NullPointerException if the module returned null instead of a use case.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
