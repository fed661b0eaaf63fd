/*
 * Creates an SPORemoteRepository directly through its constructor, using the SpoAPITest service
 * taken from a provider.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SPORemoteRepository_Factory implements Factory {
  private final Provider apiServiceProvider;

  public SPORemoteRepository_Factory(Provider apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SPORemoteRepository get() {
    // A new repository is built on every call, around whatever service the provider returns at
    // that moment.
    return newInstance((SpoAPITest) apiServiceProvider.get());
  }

  public static SPORemoteRepository_Factory create(Provider apiServiceProvider) {
    return new SPORemoteRepository_Factory(apiServiceProvider);
  }

  public static SPORemoteRepository newInstance(SpoAPITest apiService) {
    // No null check is needed here, because the result comes from a constructor, which cannot
    // return null.
    return new SPORemoteRepository(apiService);
  }
}
