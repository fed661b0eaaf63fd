/*
 * Supplies the CoroutineScope built by RepositoryModule.INSTANCE through one stateless factory,
 * and rejects a null result.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCoroutineScopeFactory implements Factory {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static RepositoryModule_ProvideCoroutineScopeFactory create() {
    // The factory holds no fields, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    CoroutineScope scope = RepositoryModule.INSTANCE.provideCoroutineScope();
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  // The holder class delays creating INSTANCE until create() first touches it.
  public static final class InstanceHolder {
    private static final RepositoryModule_ProvideCoroutineScopeFactory INSTANCE = new RepositoryModule_ProvideCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
