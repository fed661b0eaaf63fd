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
import data.DataModule
import di.AppModule
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as ResponseCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt component for the whole app; it keeps the three modules it was built with and one provider
 * field per binding id.
 */
class AppComponent(
    @JvmField val applicationContextModule: ApplicationContextModule,
    @JvmField val dataModule: DataModule,
    @JvmField val appModule: AppModule
) : AppGraph,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
    /**
     * Exposes this instance under a field name so the static helpers below can reach the
     * providers.
     */
    @JvmField val component: AppComponent = this

    // Each provider is created from its id through the shared factory.
    @JvmField val databaseProvider: Provider<DatabaseInstance> = provider(this, 6)
    @JvmField val userDaoProvider: Provider<UserDao> = provider(this, 5)
    @JvmField val jwtTokenBackupControllerProvider: Provider<JWTTokenBackupController> = provider(this, 7)
    @JvmField val userRepoProvider: Provider<UserRepo> = provider(this, 4)
    @JvmField val sessionManagerProvider: Provider<SessionManager> = provider(this, 3)
    @JvmField val okHttpClientProvider: Provider<OkHttpClient> = provider(this, 2)
    @JvmField val gsonProvider: Provider<Gson> = provider(this, 8)
    @JvmField val etdApiProvider: Provider<EtdAPI> = provider(this, 1)
    @JvmField val evmerioApiProvider: Provider<EvmerioAPI> = provider(this, 9)
    @JvmField val registrationKeyHolderProvider: Provider<RegistrationKeyStore> = provider(this, 10)
    @JvmField val providesETDRepositoryProvider: Provider<IETDRepository> = provider(this, 0)
    @JvmField val companyDaoProvider: Provider<CompanyDao> = provider(this, 12)
    @JvmField val companyRepositoryProvider: Provider<CompanyRepository> = provider(this, 11)
    @JvmField val spoApiTestProvider: Provider<SpoAPITest> = provider(this, 14)
    @JvmField val spoRemoteRepositoryProvider: Provider<SPORemoteRepository> = provider(this, 13)
    @JvmField val bindsBluetoothControllerProvider: Provider<BluetoothController> = provider(this, 15)
    @JvmField val providesLocationSharedManagerProvider: Provider<LocationSharedManager> = provider(this, 16)
    @JvmField val providesEmailCredentialControllerProvider: Provider<EmailCredentialController> = provider(this, 17)
    @JvmField val provideBugReportDaoProvider: Provider<BugReportDao> = provider(this, 18)
    @JvmField val apiServiceZBHVProdProvider: Provider<ApiServiceZBHVProd> = provider(this, 20)
    @JvmField val provideZBHVRepositoryProvider: Provider<ZBHVRepository> = provider(this, 19)
    @JvmField val provideHvRepositoryProvider: Provider<HvRepository> = provider(this, 21)
    @JvmField val provideSr70RepositoryProvider: Provider<Sr70Repository> = provider(this, 22)
    @JvmField val zobRensatorDaoProvider: Provider<ZobRensatorDao> = provider(this, 24)
    @JvmField val providesZobRensatorRepositoryProvider: Provider<ZobRensatorRepository> = provider(this, 23)
    @JvmField val szApiProvider: Provider<SZAPI> = provider(this, 26)
    @JvmField val evmerioRepositoryProvider: Provider<SZRepository> = provider(this, 25)
    @JvmField val bluetoothManagerProvider: Provider<BluetoothManager> = provider(this, 28)
    @JvmField val providesBluetoothAdapterProvider: Provider<BluetoothAdapter?> = provider(this, 27)
    @JvmField val providesGPSDeviceStorageProvider: Provider<BluetoothDeviceStorage> = provider(this, 29)
    @JvmField val providesGarminPreferencesStoreProvider: Provider<PreferencesStore> = provider(this, 30)
    @JvmField val settingsRepositoryProvider: Provider<SettingsGps> = provider(this, 31)
    @JvmField val apiServiceVdProvider: Provider<VdApi> = provider(this, 33)
    @JvmField val safeApiCallProvider: Provider<SafeApiCall> = provider(this, 32)
    @JvmField val etdRepoProvider: Provider<ETDRepository> = provider(this, 34)
    @JvmField val startModeSettingsRepositoryProvider: Provider<StartModeSettings> = provider(this, 35)
    @JvmField val repositoriesProvider: Provider<Repositories> = provider(this, 36)
    @JvmField val provideGpsLocationUpdaterProvider: Provider<GpsLocationUpdater> = provider(this, 37)
    @JvmField val etcsDaoProvider: Provider<ETCSDataDao> = provider(this, 39)
    @JvmField val providesETCSRepositoryProvider: Provider<ETCSRepository> = provider(this, 38)
    @JvmField val providesSPOCheckedRepositoryProvider: Provider<SPOCheckedRepository> = provider(this, 40)
    @JvmField val providesPdfStorageControllerProvider: Provider<PdfStorageController> = provider(this, 41)
    @JvmField val spoControllerProvider: Provider<CancelledSpoController> = provider(this, 42)
    @JvmField val dialsApiProvider: Provider<DialsApi> = provider(this, 44)
    @JvmField val dialsRepoProvider: Provider<DialsRemoteSource> = provider(this, 43)
    @JvmField val providesFileDaoProvider: Provider<FileDao> = provider(this, 45)
    @JvmField val qualifiersDaoProvider: Provider<QualifiersDao> = provider(this, 47)
    @JvmField val providesQualifiersRepositoryProvider: Provider<QualifiersRepository> = provider(this, 46)
    @JvmField val notesToHideDaoProvider: Provider<NotesToHideDao> = provider(this, 49)
    @JvmField val providesNotesToHideRepositoryProvider: Provider<NotesToHideRepository> = provider(this, 48)
    @JvmField val spoRecordDataProvider: Provider<SpoRecordStore> = provider(this, 50)
    @JvmField val spoReadDaoProvider: Provider<TrIdentReadDao> = provider(this, 51)
    @JvmField val providesSettingsRepositoryProvider: Provider<SidePanelSettings> = provider(this, 52)
    @JvmField val hvHistoryDaoProvider: Provider<HvHistoryDao> = provider(this, 54)
    @JvmField val providesHvHistoryRepositoryProvider: Provider<HvHistoryRepository> = provider(this, 53)
    @JvmField val providesZobAcqTempRepositoryProvider: Provider<ZobAcqTempRepository> = provider(this, 55)

    // Callers read some bindings under a second name.
    @JvmField val etdRepositoryProvider = providesETDRepositoryProvider
    @JvmField val providesNonSpoServiceProvider = etdApiProvider
    @JvmField val providesUserRepoProvider = userRepoProvider
    @JvmField val providesApplicationDatabaseProvider = databaseProvider
    @JvmField val providesCompanyRepositoryProvider = companyRepositoryProvider

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponentBuilder(this)

    companion object {
        /** One lazily built, then kept, instance per binding id. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> provider(component: AppComponent, id: Int): Provider<T> =
            DoubleCheck.provider(ServiceProvider(component, id) as Provider<T>)

        @JvmStatic
        fun createRetrofit(component: AppComponent): Retrofit {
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
            Preconditions.checkNotNullFromProvides(spoCancelledDao)
            return SPOCancelledRepository(spoCancelledDao)
        }
    }
}

/** The application context held by the Hilt application-context module. */
val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
