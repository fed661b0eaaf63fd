/*
 * Dagger factory for SZRepository. get takes an SZAPI from the raw provider and passes it to
 * provideEvmerioRepository, which delegates building to the EvmerioNetworkModule singleton. create
 * just wraps a provider in a new factory.
 */
package cz.melterel.etd.model.evmerio;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvmerioNetworkModule_ProvideEvmerioRepositoryFactory implements Factory {
  private final Provider apiProvider;

  public EvmerioNetworkModule_ProvideEvmerioRepositoryFactory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SZRepository get() {
    // The provider must yield an SZAPI, or this cast throws ClassCastException when get runs.
    return provideEvmerioRepository((SZAPI) apiProvider.get());
  }

  public static EvmerioNetworkModule_ProvideEvmerioRepositoryFactory create(
      Provider apiProvider) {
    return new EvmerioNetworkModule_ProvideEvmerioRepositoryFactory(apiProvider);
  }

  public static SZRepository provideEvmerioRepository(SZAPI api) {
    // The repository comes from EvmerioNetworkModule on every call, and this factory holds no
    // reference to it.
    SZRepository repository = EvmerioNetworkModule.INSTANCE.provideEvmerioRepository(api);
    // A null repository from the module throws here, so it never reaches the code being injected.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
