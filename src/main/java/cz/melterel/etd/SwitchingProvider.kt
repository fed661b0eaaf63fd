/*
 * Builds the app's view models and a set of SPO and network helper objects on demand, choosing the
 * recipe for each get() by the integer id held in the provider. Every branch pulls its
 * dependencies at call time from two holders: appComponent for app-wide providers and
 * viewModelProviderModule for view-model-scoped ones such as the SPO repositories, downloader,
 * data context and remote call runner. Some branches skip provider fields and call static factory
 * methods directly, and a few build small helpers inline. Several ids, for example 12, 13, 16, 29
 * and 31 to 38, return helper objects rather than view models. Branches that need a Context read
 * it from applicationContextModule and pass it through Dagger's
 * Preconditions.checkNotNullFromProvides, which throws NullPointerException on null before the
 * object is constructed.
 */
package cz.melterel.etd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.common.simulation.SimulationViewModel
import cz.melterel.etd.common.sporeads.SPOReadViewModel
import cz.melterel.etd.dev.viewmodel.MapSettingsViewModel
import cz.melterel.etd.launch.EvmerioLoginActivityViewModel
import cz.melterel.etd.launch.pictureactivity.InitFileViewModel
import cz.melterel.etd.launch.pictureactivity.PictureViewModel
import cz.melterel.etd.main.fragments.adminfragment.tabfragments.TabFragmentZBHVViewModel
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.main.fragments.zbhv.viewmodel.TestBrakeVehicleViewModel
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.search.OpenXMLViewModel
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.daos.HvRepository
import cz.melterel.etd.model.database.daos.Sr70Repository
import cz.melterel.etd.model.evmerio.SZRepository
import cz.melterel.etd.model.network.ISModelController
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.norravex.viewmodel.NorraVexViewModel
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.spo.model.RepositoryModule_ProvideCoroutineScopeFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOAcqDaoFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOAcquaintedControllerFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOAcquaintedRepositoryFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOFavItemDaoFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOFavouriteRepositoryFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOHistoryItemDaoFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOHistoryRepositoryFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOSavedDataSPOControllerFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOVRepositoryFactory
import cz.melterel.etd.spo.model.RepositoryModule_ProvideSPOViewmodelDataBuilderFactory
import cz.melterel.etd.spo.testscreen.TestSPOViewModelActivity
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.vv.VVActivityViewModel
import cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderFragmentTopLineViewModel
import cz.melterel.etd.xmlttp.fragments.map.MapViewModel
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.Repositories
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import cz.melterel.etd.zob.ZobActivityViewModel

import dagger.internal.Preconditions

import app.viewmodel.tasks.AppDatabaseOpenHelperFactory

import app.flow3.EtdApiHolder

import java.util.Date

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import location.LocationSharedManager


import app.pdf.handlers.ApiRequestFactory

import app.records.RemoteCallRunner
import app.records.RemoteListLoader

import app.registration2.PreferencesHolder


import spo.transfer.SpoDownloader
import tridentread.TrIdentReadDao as SpoReadDao

import dagger.hilt.android.internal.Contexts

/**
 * Builds one object per call to get(), chosen by the id fixed at construction. Ids 0 to 52 each
 * map to one branch. Any other id throws AssertionError carrying the id, so an id that has no
 * branch fails on the first get(), not when the provider is created. This class keeps no cache:
 * whether a caller shares instances depends on how it holds this provider. The branches whose
 * view models are not in the build yet wait in SwitchingProviderPending.kt.
 */
class SwitchingProvider<T>(
  val appComponent: AppComponent,
  val viewModelProviderModule: ViewModelProviderModule,
  val id: Int
) : Provider<T> {

  /**
   * The when result is cast to T once, at the end. Because T is erased at runtime, this cast is
   * unchecked. A caller that asks for the wrong T for an id is not stopped here; it fails with
   * ClassCastException where it first uses the result as its expected type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    // Each call runs its branch afresh, so every nested provider get() inside the branch is
    // repeated on every call. Kotlin evaluates constructor arguments left to right, so
    // dependencies are requested in the order written. An exception from one provider means the
    // providers after it are never asked.
    return when (id) {
      0 -> // cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
        AdminViewModel(appComponent.providesETDRepositoryProvider.get())

      1 -> // cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
        BluetoothViewModel(appComponent.bindsBluetoothControllerProvider.get(), appComponent.providesLocationSharedManagerProvider.get())

      // The email credential controller and bug report DAO providers are read only by this branch.
      2 -> // cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel
        BugReportsViewModel(appComponent.providesETDRepositoryProvider.get(), appComponent.providesEmailCredentialControllerProvider.get(), appComponent.provideBugReportDaoProvider.get())

      // The coroutine scope comes from a direct static factory call, not from a provider field; id
      // 36 makes the same call. Ids 3 and 48 read the same three repository providers (ZBHV, HV,
      // SR70) in the same order.
      3 -> // cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel
        DialSyncViewModel(RepositoryModule_ProvideCoroutineScopeFactory.provideCoroutineScope(), appComponent.provideZBHVRepositoryProvider.get(), appComponent.provideHvRepositoryProvider.get(), appComponent.provideSr70RepositoryProvider.get())

      // providesZobRensatorRepositoryProvider is read by ids 4, 9, 10 and 24.
      4 -> // cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel
        DialogChooseVdViewModel(appComponent.providesETDRepositoryProvider.get(), appComponent.providesZobRensatorRepositoryProvider.get())

      5 -> { // cz.melterel.etd.launch.EvmerioLoginActivityViewModel
        val evmerioRepository: SZRepository = appComponent.evmerioRepositoryProvider.get()
        EvmerioLoginActivityViewModel(evmerioRepository)
      }

      // Ids 6 and 8 share the Bluetooth adapter and GPS device storage providers. Id 8 takes the
      // Garmin preferences store in place of the location manager that this branch passes third.
      6 -> // cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
        GPSCOMViewModel(appComponent.providesBluetoothAdapterProvider.get(), appComponent.providesGPSDeviceStorageProvider.get(), appComponent.providesLocationSharedManagerProvider.get())

      7 -> { // cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
        appComponent.providesBluetoothAdapterProvider.get()
        GPSComTestViewModel()
      }

      8 -> // cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
        GPSMainScreenViewModel(appComponent.providesBluetoothAdapterProvider.get(), appComponent.providesGPSDeviceStorageProvider.get(), appComponent.providesGarminPreferencesStoreProvider.get())

      9 -> // cz.melterel.etd.xmlttp.fragments.headertopline.HeaderFragmentTopLineViewModel
        HeaderFragmentTopLineViewModel(appComponent.providesETDRepositoryProvider.get(), appComponent.providesZobRensatorRepositoryProvider.get())

      10 -> // cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel
        HeaderFragmentViewModel(appComponent.settingsRepositoryProvider.get(), appComponent.providesETDRepositoryProvider.get(), appComponent.providesZobRensatorRepositoryProvider.get())

      // Unlike most branches, both dependencies here come from viewModelProviderModule rather than
      // appComponent. Ids 12 and 13 build objects of these same two types from appComponent
      // providers.
      11 -> { // cz.melterel.etd.norravex.viewmodel.HvNumberViewModel
        val remoteCallRunner = viewModelProviderModule.remoteCallRunnerProvider.get()
        val etdApiHolder: EtdApiHolder = viewModelProviderModule.etdApiHolderProvider.get()
        HvNumberViewModel(remoteCallRunner, etdApiHolder)
      }

      // RemoteCallRunner here and RemoteListLoader in id 16 are both built on safeApiCallProvider,
      // which NorraVexViewModel in id 22 also receives directly.
      12 -> // app.records.RemoteCallRunner
        RemoteCallRunner(appComponent.safeApiCallProvider.get())

      13 -> // app.flow3.EtdApiHolder
        EtdApiHolder(appComponent.providesNonSpoServiceProvider.get())

      14 -> { // cz.melterel.etd.launch.pictureactivity.InitFileViewModel
        val context = appComponent.applicationContextModule.applicationContext
        // The context check runs before the database provider is touched. A null application
        // context therefore throws NullPointerException here, and no database instance is
        // requested.
        Preconditions.checkNotNullFromProvides(context)
        val databaseInstance: DatabaseInstance = appComponent.providesApplicationDatabaseProvider.get()
        val model = InitFileViewModel()
        // Touch the repositories the view model works with
        val repositories = Repositories(databaseInstance)
        repositories.fileXmlRepository
        repositories.xmlDictionaryRepository
        repositories.imagesRepository
        repositories.stationLongAlertRangeRepository
        repositories.stationLongRangeRepository
        model
      }

      15 -> // cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
        LocalStationsViewModel(viewModelProviderModule.remoteListLoaderProvider.get())

      16 -> // app.records.RemoteListLoader
        RemoteListLoader(appComponent.safeApiCallProvider.get())

      17 -> { // cz.melterel.etd.main.viewmodel.MainActivityViewModel
        // The application is derived from the application context through Hilt's
        // Contexts.getApplication. The same context is then read twice more, once for the
        // open-helper factory and once for the crash handler, both times through
        // viewModelProviderModule.appComponent, and each read is null-checked on its own.
        val application = Contexts.getApplication(appComponent.applicationContextModule.applicationContext)
        Preconditions.checkNotNullFromProvides(application)
        val context = viewModelProviderModule.appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // The open-helper factory is constructed inline with a literal 0 as its second argument
        // rather than fetched from a provider. Each MainActivityViewModel therefore gets its own
        // factory; id 45 builds one the same way.
        val appDatabaseOpenHelperFactory = AppDatabaseOpenHelperFactory(context, 0)
        // This reads etdRepoProvider, a different field from the providesETDRepositoryProvider
        // used for the crash handler below. Only ids 17 and 50 read etdRepoProvider.
        val etdRepository = appComponent.etdRepoProvider.get()
        val databaseInstance = appComponent.providesApplicationDatabaseProvider.get()
        val spoRemoteRepository = appComponent.spoRemoteRepositoryProvider.get()
        val component = viewModelProviderModule.appComponent
        val crashContext = component.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(crashContext)
        // CrashHandler is built inline on every call from the context and the ETD repository, then
        // handed to the view model as its last argument.
        val crashHandler = CrashHandler(crashContext, component.providesETDRepositoryProvider.get())
        MainActivityViewModel(application, appDatabaseOpenHelperFactory, etdRepository, databaseInstance, spoRemoteRepository, crashHandler)
      }

      18 -> { // cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // This branch shares spoControllerProvider with ids 28, 42 and 51, the ETCS repository
        // provider with id 24, and the PDF storage controller provider with ids 24 and 25. That
        // gives a change to any of those providers a wide reach.
        MainXMLTTPViewModel(context, appComponent.providesETDRepositoryProvider.get(), appComponent.startModeSettingsRepositoryProvider.get(), appComponent.repositoriesProvider.get(), appComponent.provideGpsLocationUpdaterProvider.get(), appComponent.providesETCSRepositoryProvider.get(), appComponent.providesSPOCheckedRepositoryProvider.get(), appComponent.providesPdfStorageControllerProvider.get(), appComponent.spoControllerProvider.get(), appComponent.providesLocationSharedManagerProvider.get())
      }

      // Ids 19, 20, 21, 27, 47 and 49 construct their object with no arguments and request nothing
      // from either holder.
      19 -> // cz.melterel.etd.dev.viewmodel.MapSettingsViewModel
        MapSettingsViewModel()

      20 -> // cz.melterel.etd.xmlttp.fragments.map.MapViewModel
        MapViewModel()

      21 -> // cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
        NorraVexActivityViewModel()

      // Gets the raw safeApiCallProvider value plus the dials repository, instead of a
      // RemoteCallRunner or RemoteListLoader built on it.
      22 -> // cz.melterel.etd.norravex.viewmodel.NorraVexViewModel
        NorraVexViewModel(appComponent.safeApiCallProvider.get(), appComponent.dialsRepoProvider.get())

      23 -> { // cz.melterel.etd.main_compose.search.OpenXMLViewModel
        val etdRepository: IETDRepository = appComponent.providesETDRepositoryProvider.get()
        val databaseInstance: DatabaseInstance = appComponent.providesApplicationDatabaseProvider.get()
        val model = OpenXMLViewModel()
        // Set up the helpers and initial state used by the view model
        val repositories = Repositories(databaseInstance)
        // ApiRequestFactory wraps a Repositories built over the application database. It is this
        // wrapper, not the database instance, that the controller receives.
        val repositoryAccess = ApiRequestFactory(repositories)
        MutableStateFlow<Any?>(null)
        MutableStateFlow("")
        // The controller is assigned after construction because ISModelController takes the view
        // model itself as its third argument. The view model must exist before its controller can
        // be built, so the controller cannot be a constructor parameter of the view model.
        model.controller = ISModelController(etdRepository, repositoryAccess, model)
        model
      }

      24 -> { // cz.melterel.etd.pdfactivity.PDFActivityViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        PDFActivityViewModel(context, appComponent.providesFileDaoProvider.get(), appComponent.providesETDRepositoryProvider.get(), appComponent.providesETCSRepositoryProvider.get(), appComponent.providesPdfStorageControllerProvider.get(), appComponent.providesZobRensatorRepositoryProvider.get())
      }

      25 -> // cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel
        PDFETCSActivityViewModel(appComponent.providesFileDaoProvider.get(), appComponent.providesPdfStorageControllerProvider.get())

      26 -> { // cz.melterel.etd.launch.pictureactivity.PictureViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // PictureViewModel shares providesUserRepoProvider with ids 44 and 45, and
        // providesNotesToHideRepositoryProvider with id 52.
        PictureViewModel(context, appComponent.providesUserRepoProvider.get(), appComponent.providesETDRepositoryProvider.get(), appComponent.providesQualifiersRepositoryProvider.get(), appComponent.providesNotesToHideRepositoryProvider.get())
      }

      27 -> // cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
        JalvoTroViewModelV2()

      28 -> { // cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // The SPO data context comes from viewModelProviderModule; ids 41 and 42 read the same
        // spoDataContextProvider.
        SPOCurrentByLocationsViewModel(context, viewModelProviderModule.spoDataContextProvider.get(), appComponent.spoControllerProvider.get())
      }

      29 -> { // SPO view model data builder
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // Returns a data builder made by a static factory from the context alone, not a view
        // model.
        RepositoryModule_ProvideSPOViewmodelDataBuilderFactory.provideSPOViewmodelDataBuilder(context)
      }

      30 -> { // cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // spoRecordDataProvider is read by ids 30, 38, 41 and 42. spoAcquaintedRepositoryProvider
        // is read by ids 30, 35, 38, 41 and 42.
        SPODetailActivityViewModel(context, appComponent.spoRemoteRepositoryProvider.get(), viewModelProviderModule.spoAcquaintedRepositoryProvider.get(), appComponent.spoRecordDataProvider.get())
      }

      // The DAO comes from a static factory over the application database, reached through
      // viewModelProviderModule.appComponent rather than appComponent. Ids 36 and 37 follow the
      // same two steps: a DAO factory first, then a repository factory.
      31 -> // cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
        RepositoryModule_ProvideSPOAcquaintedRepositoryFactory.provideSPOAcquaintedRepository(RepositoryModule_ProvideSPOAcqDaoFactory.provideSPOAcqDao(viewModelProviderModule.appComponent.providesApplicationDatabaseProvider.get()))

      32 -> { // cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        WELLAVIKViewmodel(context, viewModelProviderModule.spoDownloaderProvider.get(), viewModelProviderModule.spoAcquaintedControllerProvider.get())
      }

      // The downloader is built on the SPOV repository from id 34. WELLAVIKViewmodel and
      // SPOTrainPDFActivityViewModel reach it through the downloader provider.
      33 -> // spo.transfer.SpoDownloader
        SpoDownloader(viewModelProviderModule.spovRepositoryProvider.get())

      // Combines a local source from spoDatabaseRepositoryProvider with the remote SPO repository
      // through a static factory. Ids 33, 40 and 41 read spovRepositoryProvider.
      34 -> // SPOV repository
        RepositoryModule_ProvideSPOVRepositoryFactory.provideSPOVRepository(viewModelProviderModule.spoDatabaseRepositoryProvider.get(), appComponent.spoRemoteRepositoryProvider.get())

      // Takes the history, favourite and acquainted repositories, each fetched from its own
      // viewModelProviderModule provider. Building this controller therefore requests all three on
      // every call.
      35 -> // saved SPO data controller
        RepositoryModule_ProvideSPOSavedDataSPOControllerFactory.provideSPOSavedDataSPOController(viewModelProviderModule.spoHistoryRepositoryProvider.get(), viewModelProviderModule.spoFavoriteRepositoryProvider.get(), viewModelProviderModule.spoAcquaintedRepositoryProvider.get())

      // Unlike ids 31 and 37, the history repository also receives a coroutine scope, from the
      // same static scope factory that id 3 calls.
      36 -> // cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository
        RepositoryModule_ProvideSPOHistoryRepositoryFactory.provideSPOHistoryRepository(RepositoryModule_ProvideSPOHistoryItemDaoFactory.provideSPOHistoryItemDao(viewModelProviderModule.appComponent.providesApplicationDatabaseProvider.get()), RepositoryModule_ProvideCoroutineScopeFactory.provideCoroutineScope())

      37 -> // cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository
        RepositoryModule_ProvideSPOFavouriteRepositoryFactory.provideSPOFavouriteRepository(RepositoryModule_ProvideSPOFavItemDaoFactory.provideSPOFavItemDao(viewModelProviderModule.appComponent.providesApplicationDatabaseProvider.get()))

      // Joins the acquainted repository from viewModelProviderModule with the remote SPO
      // repository and record data from appComponent.
      38 -> // cz.melterel.etd.spo.model.SPOAcquaintedController
        RepositoryModule_ProvideSPOAcquaintedControllerFactory.provideSPOAcquaintedController(viewModelProviderModule.spoAcquaintedRepositoryProvider.get(), appComponent.spoRemoteRepositoryProvider.get(), appComponent.spoRecordDataProvider.get())

      39 -> { // cz.melterel.etd.common.sporeads.SPOReadViewModel
        val dao: SpoReadDao = viewModelProviderModule.appComponent.spoReadDaoProvider.get()
        SPOReadViewModel()
      }

      40 -> { // cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // Needs only the context and the SPOV repository; id 41 reads the same
        // spovRepositoryProvider together with the downloader.
        SPOTracksViewModel(context, viewModelProviderModule.spovRepositoryProvider.get())
      }

      41 -> { // cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // Nine arguments. The SPO-specific ones from viewModelProviderModule (SPOV repository,
        // downloader, acquainted repository, data context) are interleaved with app-wide ones, so
        // reordering the constructor parameters means matching both holders' providers again.
        SPOTrainPDFActivityViewModel(context, viewModelProviderModule.spovRepositoryProvider.get(), viewModelProviderModule.spoDownloaderProvider.get(), appComponent.providesETDRepositoryProvider.get(), viewModelProviderModule.spoAcquaintedRepositoryProvider.get(), appComponent.providesSPOCheckedRepositoryProvider.get(), appComponent.spoRemoteRepositoryProvider.get(), appComponent.spoRecordDataProvider.get(), viewModelProviderModule.spoDataContextProvider.get())
      }

      42 -> { // cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // The last argument is not taken from a provider field. It comes from the static
        // AppComponent.createSpoCancelledRepository, called with this provider's appComponent on
        // each get() of this id.
        SPOXMLViewModel(context, viewModelProviderModule.spoDataContextProvider.get(), viewModelProviderModule.spoAcquaintedRepositoryProvider.get(), appComponent.spoControllerProvider.get(), appComponent.providesSPOCheckedRepositoryProvider.get(), appComponent.spoRemoteRepositoryProvider.get(), appComponent.spoRecordDataProvider.get(), AppComponent.createSpoCancelledRepository(appComponent))
      }

      43 -> { // cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
        // The application context is read twice, once to derive the application and again for
        // PreferencesHolder. PreferencesHolder is built inline on each call rather than fetched
        // from a provider.
        val application = Contexts.getApplication(appComponent.applicationContextModule.applicationContext)
        Preconditions.checkNotNullFromProvides(application)
        val databaseInstance = appComponent.providesApplicationDatabaseProvider.get()
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        val preferencesHolder = PreferencesHolder(context)
        SearchFragmentViewModel(application, databaseInstance, preferencesHolder, appComponent.providesCompanyRepositoryProvider.get(), appComponent.providesSettingsRepositoryProvider.get(), appComponent.providesHvHistoryRepositoryProvider.get(), appComponent.providesFileDaoProvider.get(), appComponent.providesETDRepositoryProvider.get())
      }

      44 -> { // cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        SettingsFragmentViewModel(context, appComponent.providesUserRepoProvider.get(), appComponent.providesETDRepositoryProvider.get())
      }

      45 -> { // cz.melterel.etd.main.viewmodel.SharedViewModel
        val context = appComponent.applicationContextModule.applicationContext
        // The context is read twice: from appComponent for the view model, and from
        // viewModelProviderModule.appComponent for the open-helper factory, with each read
        // null-checked. The factory is built inline with the same 0 second argument as in id 17.
        Preconditions.checkNotNullFromProvides(context)
        val userRepo = appComponent.providesUserRepoProvider.get()
        val helperContext = viewModelProviderModule.appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(helperContext)
        SharedViewModel(context, userRepo, AppDatabaseOpenHelperFactory(helperContext, 0))
      }

      46 -> { // cz.melterel.etd.common.simulation.SimulationViewModel
        // Reads the same location manager provider as ids 1, 6 and 18.
        val locationSharedManager: LocationSharedManager = appComponent.providesLocationSharedManagerProvider.get()
        val model = SimulationViewModel()
        // Set up the view model's initial state
        MutableStateFlow(emptyList<Any>())
        val scope = model.viewModelScope
        MutableLiveData<Any>()
        model
      }

      47 -> // cz.melterel.etd.main.fragments.adminfragment.tabfragments.TabFragmentZBHVViewModel
        TabFragmentZBHVViewModel()

      48 -> { // cz.melterel.etd.main.fragments.zbhv.viewmodel.TestBrakeVehicleViewModel
        val repo: ZBHVRepository = appComponent.provideZBHVRepositoryProvider.get()
        val hvRepo: HvRepository = appComponent.provideHvRepositoryProvider.get()
        val sr70Repository: Sr70Repository = appComponent.provideSr70RepositoryProvider.get()
        val model = TestBrakeVehicleViewModel()
        // Set up the view model's initial state
        val scope = model.viewModelScope
        model.viewModelScope
        MutableStateFlow(NetworkResult.Loading<Any>(false))
        model.viewModelScope
        MutableStateFlow(NetworkResult.Loading<Any>(false))
        MutableStateFlow(Date())
        MutableStateFlow<Any?>(null)
        model
      }

      49 -> // cz.melterel.etd.spo.testscreen.TestSPOViewModelActivity
        TestSPOViewModelActivity()

      50 -> // cz.melterel.etd.vv.VVActivityViewModel
        VVActivityViewModel(appComponent.etdRepoProvider.get())

      51 -> { // cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        // The database instance is passed directly alongside the ETD repository and SPO
        // controller. Ids 14, 17, 23 and 43 also read providesApplicationDatabaseProvider from
        // appComponent, while ids 31, 36 and 37 reach it through
        // viewModelProviderModule.appComponent.
        XmlFragmentViewModel(context, appComponent.providesETDRepositoryProvider.get(), appComponent.providesApplicationDatabaseProvider.get(), appComponent.spoControllerProvider.get())
      }

      52 -> { // cz.melterel.etd.zob.ZobActivityViewModel
        val context = appComponent.applicationContextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        val etdRepository = appComponent.providesETDRepositoryProvider.get()
        val notesToHideRepository = appComponent.providesNotesToHideRepositoryProvider.get()
        val zobAcqTempRepository = appComponent.providesZobAcqTempRepositoryProvider.get()
        // The locals are fetched in one order but passed in another: the ZOB acquaint-temp
        // repository goes before the notes-to-hide repository in the constructor call, so changing
        // either parameter's position needs both places checked.
        ZobActivityViewModel(context, etdRepository, zobAcqTempRepository, notesToHideRepository)
      }

      else -> throw AssertionError(id)
    } as T
  }
}
