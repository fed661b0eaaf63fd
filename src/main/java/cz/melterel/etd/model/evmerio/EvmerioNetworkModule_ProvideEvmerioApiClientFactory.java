package cz.melterel.etd.model.evmerio;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EvmerioNetworkModule_ProvideEvmerioApiClientFactory implements Factory {
  private final Provider okHttpClientProvider;

  private final Provider gsonProvider;

  public EvmerioNetworkModule_ProvideEvmerioApiClientFactory(
      Provider okHttpClientProvider, Provider gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SZAPI get() {
    // The two providers must yield an OkHttpClient and a Gson, or these casts throw ClassCastException when
    // get runs.
    return provideEvmerioApiClient((OkHttpClient) okHttpClientProvider.get(), (Gson) gsonProvider.get());
  }

  public static EvmerioNetworkModule_ProvideEvmerioApiClientFactory create(
      Provider okHttpClientProvider, Provider gsonProvider) {
    return new EvmerioNetworkModule_ProvideEvmerioApiClientFactory(okHttpClientProvider, gsonProvider);
  }

  public static SZAPI provideEvmerioApiClient(OkHttpClient okHttpClient, Gson gson) {
    // Building is left to EvmerioNetworkModule, and every get call asks it again, because this
    // factory keeps no instance.
    SZAPI api = EvmerioNetworkModule.INSTANCE.provideEvmerioApiClient(okHttpClient, gson);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
