/*
 * Builds the application's dependency graph by hand. It keeps three modules and creates one
 * provider per integer binding id through the companion's g, then exposes each provider under a
 * typed name and, for some, under a second name as well. g wraps a ServiceProvider for this graph
 * and an id in DoubleCheck, so a binding is built on its first get() and that same object is
 * returned afterwards. The companion also builds a Retrofit client from the graph's OkHttpClient
 * and Gson, and an SPOCancelledRepository from the database binding. Hilt asks the graph for
 * retained-component builders and for its fragment getContext flag.
 */
package cz.melterel.etd

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import app.continuation.SpoRecordStore
import app.di.SidePanelSettings
import app.di.StartModeSettings
import app.registration2.CompanyDao
import app.registration2.CompanyRepository
import app.registration2.GpsLocationUpdater
import app.registration2.RegistrationKeyStore
import app.spo.cancelled.CancelledSpoController
import bluetooth.PreferencesStore
import bluetooth2.BluetoothController
import cz.melterel.etd.main.fragments.zbhv.model.network.ApiServiceZBHVProd
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.daos.BugReportDao
import cz.melterel.etd.model.database.daos.ETCSDataDao
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.daos.HvRepository
import cz.melterel.etd.model.database.daos.Sr70Repository
import cz.melterel.etd.model.database.daos.UserDao
import cz.melterel.etd.model.database.daos.ZobRensatorDao
import cz.melterel.etd.model.database.tables.HvHistoryDao
import cz.melterel.etd.model.database.tables.HvHistoryRepository
import cz.melterel.etd.model.database.tables.NotesToHideDao
import cz.melterel.etd.model.database.tables.NotesToHideRepository
import cz.melterel.etd.model.database.tables.QualifiersDao
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.ZobAcqTempRepository
import cz.melterel.etd.model.evmerio.SZAPI
import cz.melterel.etd.model.evmerio.SZRepository
import cz.melterel.etd.model.network.api.EtdAPI
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.openid.JWTTokenBackupController
import cz.melterel.etd.model.repositories.ETDRepository
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.SpoAPITest
import cz.melterel.etd.xmlttp.model.Repositories
import device.BluetoothDeviceStorage
import etcs.sync.ETCSRepository
import location.LocationSharedManager
import settings.SettingsGps
import repository.DialsApi
import repository.DialsRemoteSource
import repository.SafeApiCall
import repository.VdApi
import credentials.EmailCredentialController
import tridentread.TrIdentReadDao
import com.google.gson.Gson
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import javax.inject.Provider as c_2
import cz.melterel.etd.AppComponent.Companion as u_2
import data.DataModule
import di.AppModule
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as ResponseCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The suppression covers the casts below from Provider<*> or Provider<Any?> to typed providers.
 * Generics are erased, so those casts check only that the object is a Provider and say nothing
 * about the bound type. A mismatch between an id and a type would surface only as a
 * ClassCastException where a caller uses the value from get().
 */
@Suppress("UNCHECKED_CAST")
class AppComponent(
    @JvmField val applicationContextModule: ApplicationContextModule,
    @JvmField val dataModule: DataModule,
    @JvmField val appModule: AppModule
) : AppGraph,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
    /**
     * A second reference to this same graph object, not a copy.
     */
    @JvmField val component: AppComponent = this

    // Each provider is created from its id through the shared factory.
    @JvmField val databaseProvider: c_2<DatabaseInstance> = u_2.g(this, 6) as c_2<DatabaseInstance>
    /**
     * DoubleCheck does not call the wrapped provider's get() while these fields are being set. So
     * the order of ids here is not the order in which bindings are built; that follows the order
     * of the first get() calls.
     */
    @JvmField val provider5: c_2<*> = u_2.g(this, 5)
    @JvmField val provider7: c_2<*> = u_2.g(this, 7)
    @JvmField val provider4: c_2<*> = u_2.g(this, 4)
    @JvmField val provider3: c_2<*> = u_2.g(this, 3)
    /**
     * createRetrofit reads this client and gsonProvider's Gson. Every Retrofit it builds therefore
     * shares one OkHttpClient and one Gson.
     */
    @JvmField val okHttpClientProvider: c_2<OkHttpClient> = u_2.g(this, 2) as c_2<OkHttpClient>
    @JvmField val gsonProvider: c_2<Gson> = u_2.g(this, 8) as c_2<Gson>
    @JvmField val provider1: c_2<*> = u_2.g(this, 1)
    @JvmField val provider9: c_2<*> = u_2.g(this, 9)
    @JvmField val provider10: c_2<*> = u_2.g(this, 10)
    @JvmField val provider0: c_2<*> = u_2.g(this, 0)
    @JvmField val provider12: c_2<*> = u_2.g(this, 12)
    @JvmField val provider11: c_2<*> = u_2.g(this, 11)
    @JvmField val provider14: c_2<*> = u_2.g(this, 14)
    @JvmField val provider13: c_2<*> = u_2.g(this, 13)
    @JvmField val provider15: c_2<*> = u_2.g(this, 15)
    @JvmField val provider16: c_2<*> = u_2.g(this, 16)
    @JvmField val provider17: c_2<*> = u_2.g(this, 17)
    @JvmField val provider18: c_2<*> = u_2.g(this, 18)
    @JvmField val provider20: c_2<*> = u_2.g(this, 20)
    @JvmField val provider19: c_2<*> = u_2.g(this, 19)
    @JvmField val provider21: c_2<*> = u_2.g(this, 21)
    @JvmField val provider22: c_2<*> = u_2.g(this, 22)
    @JvmField val provider24: c_2<*> = u_2.g(this, 24)
    @JvmField val provider23: c_2<*> = u_2.g(this, 23)
    @JvmField val provider26: c_2<*> = u_2.g(this, 26)
    @JvmField val provider25: c_2<*> = u_2.g(this, 25)
    @JvmField val provider28: c_2<*> = u_2.g(this, 28)
    @JvmField val provider27: c_2<*> = u_2.g(this, 27)
    @JvmField val provider29: c_2<*> = u_2.g(this, 29)
    @JvmField val provider30: c_2<*> = u_2.g(this, 30)
    @JvmField val provider31: c_2<*> = u_2.g(this, 31)
    @JvmField val provider33: c_2<*> = u_2.g(this, 33)
    @JvmField val provider32: c_2<*> = u_2.g(this, 32)
    @JvmField val provider34: c_2<*> = u_2.g(this, 34)
    @JvmField val provider35: c_2<*> = u_2.g(this, 35)
    @JvmField val provider36: c_2<*> = u_2.g(this, 36)
    @JvmField val provider37: c_2<*> = u_2.g(this, 37)
    @JvmField val provider39: c_2<*> = u_2.g(this, 39)
    @JvmField val provider38: c_2<*> = u_2.g(this, 38)
    @JvmField val provider40: c_2<*> = u_2.g(this, 40)
    @JvmField val provider41: c_2<*> = u_2.g(this, 41)
    @JvmField val provider42: c_2<*> = u_2.g(this, 42)
    @JvmField val provider44: c_2<*> = u_2.g(this, 44)
    @JvmField val provider43: c_2<*> = u_2.g(this, 43)
    @JvmField val provider45: c_2<*> = u_2.g(this, 45)
    @JvmField val provider47: c_2<*> = u_2.g(this, 47)
    @JvmField val provider46: c_2<*> = u_2.g(this, 46)
    @JvmField val provider49: c_2<*> = u_2.g(this, 49)
    @JvmField val provider48: c_2<*> = u_2.g(this, 48)
    @JvmField val provider50: c_2<*> = u_2.g(this, 50)
    @JvmField val provider51: c_2<*> = u_2.g(this, 51)
    @JvmField val provider52: c_2<*> = u_2.g(this, 52)
    @JvmField val provider54: c_2<*> = u_2.g(this, 54)
    @JvmField val provider53: c_2<*> = u_2.g(this, 53)
    @JvmField val provider55: c_2<*> = u_2.g(this, 55)

    // Callers read the bindings under these names, typed.
    @JvmField val userDaoProvider: Provider<UserDao> = provider5 as Provider<UserDao>
    /**
     * Each typed field is the raw field's provider object, only cast. A typed field and its raw
     * field share one cache and return the same instance: userDaoProvider.get() and
     * provider5.get() give one UserDao. The id behind a name does not follow the declaration
     * order; userRepoProvider uses id 4 and sessionManagerProvider uses id 3.
     */
    @JvmField val jwtTokenBackupControllerProvider: Provider<JWTTokenBackupController> = provider7 as Provider<JWTTokenBackupController>
    @JvmField val userRepoProvider: Provider<UserRepo> = provider4 as Provider<UserRepo>
    @JvmField val sessionManagerProvider: Provider<SessionManager> = provider3 as Provider<SessionManager>
    @JvmField val etdApiProvider: Provider<EtdAPI> = provider1 as Provider<EtdAPI>
    @JvmField val evmerioApiProvider: Provider<EvmerioAPI> = provider9 as Provider<EvmerioAPI>
    @JvmField val registrationKeyHolderProvider: Provider<RegistrationKeyStore> = provider10 as Provider<RegistrationKeyStore>
    @JvmField val providesETDRepositoryProvider: Provider<IETDRepository> = provider0 as Provider<IETDRepository>
    @JvmField val companyDaoProvider: Provider<CompanyDao> = provider12 as Provider<CompanyDao>
    @JvmField val companyRepositoryProvider: Provider<CompanyRepository> = provider11 as Provider<CompanyRepository>
    @JvmField val spoApiTestProvider: Provider<SpoAPITest> = provider14 as Provider<SpoAPITest>
    @JvmField val spoRemoteRepositoryProvider: Provider<SPORemoteRepository> = provider13 as Provider<SPORemoteRepository>
    @JvmField val bindsBluetoothControllerProvider: Provider<BluetoothController> = provider15 as Provider<BluetoothController>
    @JvmField val providesLocationSharedManagerProvider: Provider<LocationSharedManager> = provider16 as Provider<LocationSharedManager>
    @JvmField val providesEmailCredentialControllerProvider: Provider<EmailCredentialController> = provider17 as Provider<EmailCredentialController>
    @JvmField val provideBugReportDaoProvider: Provider<BugReportDao> = provider18 as Provider<BugReportDao>
    @JvmField val apiServiceZBHVProdProvider: Provider<ApiServiceZBHVProd> = provider20 as Provider<ApiServiceZBHVProd>
    @JvmField val provideZBHVRepositoryProvider: Provider<ZBHVRepository> = provider19 as Provider<ZBHVRepository>
    @JvmField val provideHvRepositoryProvider: Provider<HvRepository> = provider21 as Provider<HvRepository>
    @JvmField val provideSr70RepositoryProvider: Provider<Sr70Repository> = provider22 as Provider<Sr70Repository>
    @JvmField val zobRensatorDaoProvider: Provider<ZobRensatorDao> = provider24 as Provider<ZobRensatorDao>
    @JvmField val providesZobRensatorRepositoryProvider: Provider<ZobRensatorRepository> = provider23 as Provider<ZobRensatorRepository>
    @JvmField val szApiProvider: Provider<SZAPI> = provider26 as Provider<SZAPI>
    @JvmField val evmerioRepositoryProvider: Provider<SZRepository> = provider25 as Provider<SZRepository>
    @JvmField val bluetoothManagerProvider: Provider<BluetoothManager> = provider28 as Provider<BluetoothManager>
    @JvmField val providesBluetoothAdapterProvider: Provider<BluetoothAdapter> = provider27 as Provider<BluetoothAdapter>
    @JvmField val providesGPSDeviceStorageProvider: Provider<BluetoothDeviceStorage> = provider29 as Provider<BluetoothDeviceStorage>
    @JvmField val providesGarminPreferencesStoreProvider: Provider<PreferencesStore> = provider30 as Provider<PreferencesStore>
    @JvmField val settingsRepositoryProvider: Provider<SettingsGps> = provider31 as Provider<SettingsGps>
    @JvmField val apiServiceVdProvider: Provider<VdApi> = provider33 as Provider<VdApi>
    @JvmField val safeApiCallProvider: Provider<SafeApiCall> = provider32 as Provider<SafeApiCall>
    @JvmField val etdRepoProvider: Provider<ETDRepository> = provider34 as Provider<ETDRepository>
    @JvmField val startModeSettingsRepositoryProvider: Provider<StartModeSettings> = provider35 as Provider<StartModeSettings>
    @JvmField val repositoriesProvider: Provider<Repositories> = provider36 as Provider<Repositories>
    @JvmField val provideGpsLocationUpdaterProvider: Provider<GpsLocationUpdater> = provider37 as Provider<GpsLocationUpdater>
    @JvmField val etcsDaoProvider: Provider<ETCSDataDao> = provider39 as Provider<ETCSDataDao>
    @JvmField val providesETCSRepositoryProvider: Provider<ETCSRepository> = provider38 as Provider<ETCSRepository>
    @JvmField val providesSPOCheckedRepositoryProvider: Provider<SPOCheckedRepository> = provider40 as Provider<SPOCheckedRepository>
    @JvmField val providesPdfStorageControllerProvider: Provider<PdfStorageController> = provider41 as Provider<PdfStorageController>
    @JvmField val spoControllerProvider: Provider<CancelledSpoController> = provider42 as Provider<CancelledSpoController>
    @JvmField val dialsApiProvider: Provider<DialsApi> = provider44 as Provider<DialsApi>
    @JvmField val dialsRepoProvider: Provider<DialsRemoteSource> = provider43 as Provider<DialsRemoteSource>
    @JvmField val providesFileDaoProvider: Provider<FileDao> = provider45 as Provider<FileDao>
    @JvmField val qualifiersDaoProvider: Provider<QualifiersDao> = provider47 as Provider<QualifiersDao>
    @JvmField val providesQualifiersRepositoryProvider: Provider<QualifiersRepository> = provider46 as Provider<QualifiersRepository>
    @JvmField val notesToHideDaoProvider: Provider<NotesToHideDao> = provider49 as Provider<NotesToHideDao>
    @JvmField val providesNotesToHideRepositoryProvider: Provider<NotesToHideRepository> = provider48 as Provider<NotesToHideRepository>
    @JvmField val spoRecordDataProvider: Provider<SpoRecordStore> = provider50 as Provider<SpoRecordStore>
    @JvmField val spoReadDaoProvider: Provider<TrIdentReadDao> = provider51 as Provider<TrIdentReadDao>
    @JvmField val providesSettingsRepositoryProvider: Provider<SidePanelSettings> = provider52 as Provider<SidePanelSettings>
    @JvmField val hvHistoryDaoProvider: Provider<HvHistoryDao> = provider54 as Provider<HvHistoryDao>
    @JvmField val providesHvHistoryRepositoryProvider: Provider<HvHistoryRepository> = provider53 as Provider<HvHistoryRepository>
    @JvmField val providesZobAcqTempRepositoryProvider: Provider<ZobAcqTempRepository> = provider55 as Provider<ZobAcqTempRepository>

    // Callers read some bindings under a second name.
    @JvmField val etdRepositoryProvider = providesETDRepositoryProvider
    /**
     * These second names are the same objects as the typed fields they copy, with their types
     * inferred from them. etdRepositoryProvider and providesETDRepositoryProvider hand out one
     * IETDRepository. providesNonSpoServiceProvider and etdApiProvider hand out one EtdAPI.
     */
    @JvmField val providesNonSpoServiceProvider = etdApiProvider
    @JvmField val providesUserRepoProvider = userRepoProvider
    @JvmField val providesApplicationDatabaseProvider = databaseProvider
    @JvmField val providesCompanyRepositoryProvider = companyRepositoryProvider

    /**
     * An empty set means the graph supplies no value for Hilt's fragment getContext flag, so
     * Hilt's own default decides it.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new RetainedComponentBuilder that is given this graph.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    /**
     * Static helpers that take the graph as a parameter and keep no state of their own.
     */
    companion object {
        /** One lazily built, then kept, instance per binding id. */
        @JvmStatic
        fun g(component: AppComponent, id: Int): c_2<Any?> = DoubleCheck.provider(ServiceProvider(component, id))

        @JvmStatic
        fun createRetrofit(component: AppComponent): Retrofit {
            // Reading these providers builds the client and the Gson on first use, so the first
            // call here also pays for building them.
            val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
            val gson = component.gsonProvider.get() as Gson
            return Retrofit
                .Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ResponseCallAdapterFactory())
                .baseUrl("https://api.example/")
                .build()
        }

        @JvmStatic
        fun createSpoCancelledRepository(component: AppComponent): SPOCancelledRepository {
            val db = component.databaseProvider.get() as DatabaseInstance
            val spoCancelledDao = db.spoCancelledDao
            // Throws a NullPointerException if the database hands back a null DAO. A missing DAO
            // therefore fails here rather than later inside SPOCancelledRepository.
            Preconditions.checkNotNullFromProvides(spoCancelledDao)
            return SPOCancelledRepository(spoCancelledDao)
        }
    }
}

/** The application context held by the Hilt application-context module. */
val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
