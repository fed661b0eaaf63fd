/*
 * Assembles an SPOAcquaintedController from three collaborators: the acquainted repository, the
 * remote repository and a SpoRecordStore, each read from its own provider. get() reads all three
 * in argument order on every call and hands them to RepositoryModule.INSTANCE, which builds the
 * controller, and a null controller is rejected. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs.
 */
package cz.melterel.etd.spo.model;

import dagger.internal.Preconditions;

import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository;

import dagger.internal.Factory;

import app.continuation.SpoRecordStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideSPOAcquaintedControllerFactory implements Factory {
  private final Provider spoAcquaintedRepositoryProvider;

  private final Provider spoNetworkRepositoryProvider;

  // Must yield a SpoRecordStore, which is the type get() casts its value to.
  private final Provider spoRecordToSendRepositoryProvider;

  public RepositoryModule_ProvideSPOAcquaintedControllerFactory(
      Provider spoAcquaintedRepositoryProvider,
      Provider spoNetworkRepositoryProvider,
      Provider spoRecordToSendRepositoryProvider) {
    this.spoAcquaintedRepositoryProvider = spoAcquaintedRepositoryProvider;
    this.spoNetworkRepositoryProvider = spoNetworkRepositoryProvider;
    this.spoRecordToSendRepositoryProvider = spoRecordToSendRepositoryProvider;
  }

  @Override
  public SPOAcquaintedController get() {
    // The providers are resolved left to right, so an exception from the first stops the later
    // ones from being asked.
    return provideSPOAcquaintedController((SPOAcquaintedRepository) spoAcquaintedRepositoryProvider.get(), (SPORemoteRepository) spoNetworkRepositoryProvider.get(), (SpoRecordStore) spoRecordToSendRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideSPOAcquaintedControllerFactory create(
      Provider spoAcquaintedRepositoryProvider,
      Provider spoNetworkRepositoryProvider,
      Provider spoRecordToSendRepositoryProvider) {
    return new RepositoryModule_ProvideSPOAcquaintedControllerFactory(spoAcquaintedRepositoryProvider, spoNetworkRepositoryProvider, spoRecordToSendRepositoryProvider);
  }

  public static SPOAcquaintedController provideSPOAcquaintedController(SPOAcquaintedRepository spoAcquaintedRepository,
      SPORemoteRepository spoNetworkRepository, SpoRecordStore spoRecordToSendRepository) {
    SPOAcquaintedController controller = RepositoryModule.INSTANCE.provideSPOAcquaintedController(spoAcquaintedRepository, spoNetworkRepository, spoRecordToSendRepository);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
