/*
 * Provides a SpoDataContext that RepositoryModule.INSTANCE builds from an Android Context. get()
 * reads the context from its provider each time, the static method takes a context directly, and
 * both throw if the module yields null.
 */
package cz.melterel.etd.spo.model;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.pdfdetail.SpoDataContext;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOViewmodelDataBuilderFactory implements Factory {
  // Must yield an android.content.Context; get() casts it, and any other type fails with
  // ClassCastException.
  private final Provider applicationContextProvider;

  public RepositoryModule_ProvideSPOViewmodelDataBuilderFactory(
      Provider applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SpoDataContext get() {
    return provideSPOViewmodelDataBuilder((Context) applicationContextProvider.get());
  }

  public static RepositoryModule_ProvideSPOViewmodelDataBuilderFactory create(
      Provider applicationContextProvider) {
    return new RepositoryModule_ProvideSPOViewmodelDataBuilderFactory(applicationContextProvider);
  }

  public static SpoDataContext provideSPOViewmodelDataBuilder(Context context) {
    SpoDataContext dataContext = RepositoryModule.INSTANCE.provideSPOViewmodelDataBuilder(context);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(dataContext);
    return dataContext;
  }
}
