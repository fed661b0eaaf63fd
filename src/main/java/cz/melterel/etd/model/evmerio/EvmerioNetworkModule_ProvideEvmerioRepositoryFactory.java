package cz.melterel.etd.model.evmerio;

import Ga.c_2;

import Ha.a_2;

import Ib.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvmerioNetworkModule_ProvideEvmerioRepositoryFactory implements c_2 {
  private final a_2 apiProvider;

  public EvmerioNetworkModule_ProvideEvmerioRepositoryFactory(a_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SZRepository get() {
    // apiProvider must yield an SZAPI, or the cast throws ClassCastException.
    return provideEvmerioRepository((SZAPI) apiProvider.get());
  }

  public static EvmerioNetworkModule_ProvideEvmerioRepositoryFactory create(
      a_2 apiProvider) {
    return new EvmerioNetworkModule_ProvideEvmerioRepositoryFactory(apiProvider);
  }

  public static SZRepository provideEvmerioRepository(SZAPI api) {
    // The repository comes from EvmerioNetworkModule on every call, and this factory holds no
    // reference to it.
    SZRepository repository = EvmerioNetworkModule.INSTANCE.provideEvmerioRepository(api);
    d_2.v(repository);
    return repository;
  }
}
