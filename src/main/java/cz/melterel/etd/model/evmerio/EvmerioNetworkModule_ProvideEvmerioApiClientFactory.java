package cz.melterel.etd.model.evmerio;

import Ab.I_2;

import Ga.c_2;

import Ha.a_2;

import Ib.d_2;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvmerioNetworkModule_ProvideEvmerioApiClientFactory implements c_2 {
  private final a_2 okHttpClientProvider;

  private final a_2 gsonProvider;

  public EvmerioNetworkModule_ProvideEvmerioApiClientFactory(
      a_2 okHttpClientProvider, a_2 gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SZAPI get() {
    // The two providers must yield an I_2 and a Gson, or these casts throw ClassCastException when
    // get runs.
    return provideEvmerioApiClient((I_2) okHttpClientProvider.get(), (Gson) gsonProvider.get());
  }

  public static EvmerioNetworkModule_ProvideEvmerioApiClientFactory create(
      a_2 okHttpClientProvider, a_2 gsonProvider) {
    return new EvmerioNetworkModule_ProvideEvmerioApiClientFactory(okHttpClientProvider, gsonProvider);
  }

  public static SZAPI provideEvmerioApiClient(I_2 okHttpClient, Gson gson) {
    // Building is left to EvmerioNetworkModule, and every get call asks it again, because this
    // factory keeps no instance.
    SZAPI api = EvmerioNetworkModule.INSTANCE.provideEvmerioApiClient(okHttpClient, gson);
    d_2.v(api);
    return api;
  }
}
