/*
 * Builds one dependency per call for the application's object graph, picking what to build from
 * the integer id fixed at construction. Each branch of get() pulls its inputs from the provider
 * fields of the shared AppComponent, so asking for one id can trigger other ids first. Retrofit
 * services, Room-style DAOs, repositories that wrap those DAOs or APIs, Android system services
 * and context-bound settings objects are all produced here. DAO branches read a property off the
 * object from databaseProvider, and most HTTP branches reuse the okHttpClientProvider and
 * gsonProvider instances. Ids outside 0 to 55 throw.
 */
package cz.melterel.etd

import android.bluetooth.BluetoothManager
import android.util.Log
import bluetooth2.BluetoothController
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as CallAdapterFactory
import app.spo.cancelled.CancelledSpoController
import com.google.gson.GsonBuilder
import app.continuation.SpoRecordStore
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideHvDaoFactory
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideHvHistoryDaoFactory
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideHvHistoryRepositoryFactory
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideHvRepositoryFactory
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideSr70DaoFactory
import cz.melterel.etd.main.fragments.zbhv.model.database.DatabaseModule_ProvideSr70RepositoryFactory
import cz.melterel.etd.main.fragments.zbhv.model.network.ApiServiceZBHVProd
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.model.PdfStorageController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.NotesToHideRepository
import cz.melterel.etd.model.database.tables.QualifiersRepository
import cz.melterel.etd.model.database.tables.SessionManager
import cz.melterel.etd.model.database.tables.ZobAcqTempRepository
import cz.melterel.etd.model.evmerio.EvmerioNetworkModule_ProvideEvmerioApiClientFactory
import cz.melterel.etd.model.evmerio.EvmerioNetworkModule_ProvideEvmerioRepositoryFactory
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.api.EvmerioAPI
import cz.melterel.etd.model.network.api.EtdAPI
import cz.melterel.etd.model.network.api.getEvmerioOkHttpClient
import cz.melterel.etd.model.openid.JWTTokenBackupController
import cz.melterel.etd.model.repositories.EVMERIORepository
import cz.melterel.etd.model.repositories.ETDRepository
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.ZobRensatorRepository
import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.SpoAPITest
import cz.melterel.etd.xmlttp.model.Repositories
import device.BluetoothDeviceStorage
import etcs.sync.ETCSRepository
import inject.Factory
import settings.SettingsGps
import okhttp3.OkHttpClient
import bluetooth.PreferencesStore
import app.registration2.CompanyRepository
import app.registration2.GpsLocationUpdater
import app.registration2.PreferencesHolder
import app.registration2.RegistrationKeyStore
import repository.DialsApi
import repository.DialsRemoteSource
import repository.SafeApiCall
import repository.VdApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import credentials.EmailCredentialController
import app.di.SidePanelSettings
import app.di.StartModeSettings
import location.LocationSharedManager

/**
 * Each instance is bound to a single providerId, so the component keeps one ServiceProvider per
 * dependency. Branches that call a constructor create a new object on every get(), unless
 * something outside this class caches the result.
 */
@Suppress("LocalVariableName", "RedundantSuppression")
class ServiceProvider(
    private val component: AppComponent,
    private val providerId: Int
) : Factory<Any?> {

    /**
     * The return type is Any?, so the caller must cast the result to the type that matches the id.
     * A wrong id returns an object of another type, and that only fails at the caller's cast.
     */
    override fun get(): Any? = when (providerId) {
        0 -> {
            // The ETD API is still requested, but the EVMERIO repository is always served.
            component.etdApiProvider.get()
            val evmerioApi = component.evmerioApiProvider.get()
            val userDao = component.userDaoProvider.get()
            val registrationKeyHolder = component.registrationKeyHolderProvider.get()
            Log.d("provideETDRepository", "provide repository is called - returning EVMERIO repo")
            // Id 0 returns EVMERIORepository. Id 34 builds ETDRepository from the same user DAO and
            // registration key holder, so the two ids differ only in the repository class and API.
            EVMERIORepository(evmerioApi, userDao, registrationKeyHolder)
        }

        // Ids 1 and 9 both go through AppComponent.createRetrofit, so they share whatever client,
        // converter and base URL it sets up; only the interface passed to create() differs.
        1 -> AppComponent.createRetrofit(component).create(EtdAPI::class.java)

        2 -> {
            val sessionManager = component.sessionManagerProvider.get()
            val context = component.appModule.context
            // This PreferencesHolder is built directly from the context rather than taken from a
            // component provider, so each call to this branch gets its own instance.
            val preferencesHolder = PreferencesHolder(context)
            // Any Exception from building the EVMERIO client is caught, not only network errors. The
            // log keeps only e.message, which may be null, and drops the stack trace.
            try {
                getEvmerioOkHttpClient(sessionManager, preferencesHolder)
            } catch (e: Exception) {
                // Fall back to a default client when the EVMERIO client cannot be built.
                Logger.i("e", "provideOkHttp: " + e.message)
                // The fallback is a plain default client, so it lacks whatever
                // getEvmerioOkHttpClient would configure from the session manager and preferences.
                OkHttpClient().newBuilder().build()
            }
        }

        // This depends on id 4 through userRepoProvider, which in turn needs the user DAO and the
        // JWT backup controller, so one request here can build a chain of several objects.
        3 -> SessionManager(component.userRepoProvider.get())
        4 -> UserRepo(
            component.userDaoProvider.get(),
            component.jwtTokenBackupControllerProvider.get()
        )

        5 -> {
            val database = component.databaseProvider.get()
            Log.d("DIModule", "provideUserDao: ")
            database.userDao
        }

        // The DAO branches (5, 12, 18, 24, 39, 45, 47, 49, 51 and others) all read a property off
        // this database object through databaseProvider.
        6 -> DatabaseInstance.getInstance(component.appModule.context)
        7 -> JWTTokenBackupController(component.appModule.context)
        // A Gson with default settings; the Retrofit branches receive it through gsonProvider, so
        // any change here affects how every one of those APIs parses JSON.
        8 -> GsonBuilder().create()
        9 -> AppComponent.createRetrofit(component).create(EvmerioAPI::class.java)
        10 -> {
            val context = component.appModule.context
            Log.d("DIModule", "provideRegistrationKeyHolder: ")
            RegistrationKeyStore(context)
        }

        11 -> CompanyRepository(component.companyDaoProvider.get())
        12 -> component.databaseProvider.get().companyDao
        13 -> {
            val spoApiTest = component.spoApiTestProvider.get()
            Log.d("ETDRepository", "provide repository is called ")
            SPORemoteRepository(spoApiTest)
        }

        // The Retrofit builds for 14, 20, 33 and 44 all share this pattern: the shared OkHttp
        // client, the Gson converter and the coroutine call adapter, which lets interface methods
        // return Deferred. Retrofit rejects a base URL that does not end in a slash, so keep the
        // trailing slash when changing it.
        14 -> {
            val okHttpClient = component.okHttpClientProvider.get()
            val gson = component.gsonProvider.get()
            Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CallAdapterFactory()).baseUrl("https://backend.example/").build()
                .create(SpoAPITest::class.java)
        }

        15 -> BluetoothController(component.appModule.context)
        16 -> LocationSharedManager()
        17 -> EmailCredentialController(component.appModule.context)
        18 -> component.databaseProvider.get().bugReportDao
        19 -> {
            val apiServiceZBHVProd = component.apiServiceZBHVProdProvider.get()
            Log.d("ETDRepository", "provide ApiServiceZBHV is called ")
            ZBHVRepository(apiServiceZBHVProd)
        }

        // This is the same construction as id 14, and it points at the same base URL, but creates
        // the ZBHV service interface instead; id 19 wraps its result in ZBHVRepository.
        20 -> {
            val okHttpClient = component.okHttpClientProvider.get()
            val gson = component.gsonProvider.get()
            Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CallAdapterFactory()).baseUrl("https://backend.example/").build()
                .create(ApiServiceZBHVProd::class.java)
        }

        // Unlike id 53, the DAO here is made inline from the database rather than taken from a
        // component provider, so every call goes through both static factory methods.
        21 -> DatabaseModule_ProvideHvRepositoryFactory.provideHvRepository(
            DatabaseModule_ProvideHvDaoFactory.provideHvDao(component.databaseProvider.get())
        )

        22 -> DatabaseModule_ProvideSr70RepositoryFactory.provideSr70Repository(
            DatabaseModule_ProvideSr70DaoFactory.provideSr70Dao(component.databaseProvider.get())
        )

        23 -> ZobRensatorRepository(component.zobRensatorDaoProvider.get())
        24 -> component.databaseProvider.get().zobRensatorDao
        // This repository gets its API from szApiProvider, while id 26 builds an API client from
        // the shared OkHttp client and Gson.
        25 -> EvmerioNetworkModule_ProvideEvmerioRepositoryFactory.provideEvmerioRepository(
            component.szApiProvider.get()
        )

        26 -> EvmerioNetworkModule_ProvideEvmerioApiClientFactory.provideEvmerioApiClient(
            component.okHttpClientProvider.get(),
            component.gsonProvider.get()
        )

        // BluetoothManager.getAdapter() returns null on devices without Bluetooth, and because
        // get() returns Any? that null is passed on to whoever injects it.
        27 -> component.bluetoothManagerProvider.get().adapter
        // The string literal is the system service name for Bluetooth. If getSystemService returns
        // null, the non-null cast throws instead of returning null.
        28 -> component.appModule.context.getSystemService("bluetooth") as BluetoothManager
        29 -> BluetoothDeviceStorage(component.appModule.context)
        30 -> PreferencesStore(component.appModule.context)
        31 -> SettingsGps(component.appModule.context)
        32 -> SafeApiCall(component.apiServiceVdProvider.get())
        // This is the same build as 14, 20 and 44, but it uses a different base URL from them, so
        // VdApi calls go to a separate host; id 32 wraps the result in SafeApiCall.
        33 -> {
            val okHttpClient = component.okHttpClientProvider.get()
            val gson = component.gsonProvider.get()
            Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CallAdapterFactory()).baseUrl("https://backend-test.example/").build()
                .create(VdApi::class.java)
        }

        // This ETDRepository takes the API from etdApiProvider, not from evmerioApiProvider as id
        // 0 does.
        34 -> ETDRepository(
            component.etdApiProvider.get(),
            component.userDaoProvider.get(),
            component.registrationKeyHolderProvider.get()
        )

        35 -> StartModeSettings(component.appModule.context)
        36 -> Repositories(
            component.databaseProvider.get()
        )

        37 -> GpsLocationUpdater(component.appModule.context)
        // This needs both a DAO and a repository from other providers, so those must be buildable
        // without asking back for this id, or the calls would recurse.
        38 -> ETCSRepository(component.etcsDaoProvider.get(), component.etdRepositoryProvider.get())
        39 -> {
            val database = component.databaseProvider.get()
            Log.d("DIModule", "provideETCSDataDao: ")
            database.etcsDao
        }

        // Here the DAO is read straight off the database instead of coming from a dedicated DAO
        // provider, as it also does for ids 50 and 55.
        40 -> SPOCheckedRepository(component.databaseProvider.get().spoCheckedDao)
        41 -> PdfStorageController(component.appModule.context)
        // The repository is produced by the static AppComponent.createSpoCancelledRepository
        // helper rather than by a provider field, so a new one is made on each call.
        42 -> CancelledSpoController(AppComponent.createSpoCancelledRepository(component))
        43 -> DialsRemoteSource(component.dialsApiProvider.get())
        44 -> {
            val okHttpClient = component.okHttpClientProvider.get()
            val gson = component.gsonProvider.get()
            Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CallAdapterFactory()).baseUrl("https://backend.example/").build()
                .create(DialsApi::class.java)
        }

        45 -> component.databaseProvider.get().fileDao
        46 -> QualifiersRepository(component.qualifiersDaoProvider.get())
        // This branch returns qualifiersDao. Its log message text is the same as in ids 5 and 49,
        // so the log line alone does not show which DAO was handed out.
        47 -> {
            val database = component.databaseProvider.get()
            Log.d("DIModule", "provideUserDao: ")
            database.qualifiersDao
        }

        48 -> NotesToHideRepository(component.notesToHideDaoProvider.get())
        49 -> {
            val database = component.databaseProvider.get()
            Log.d("DIModule", "provideUserDao: ")
            database.noteToHideDao
        }

        50 -> SpoRecordStore(component.databaseProvider.get().spoRecordDao)
        51 -> component.databaseProvider.get().trIdentReadDao
        52 -> SidePanelSettings(component.appModule.context)
        // This takes its DAO from hvHistoryDaoProvider, which is expected to be served by id 54.
        53 -> DatabaseModule_ProvideHvHistoryRepositoryFactory.provideHvHistoryRepository(
            component.hvHistoryDaoProvider.get()
        )

        54 -> DatabaseModule_ProvideHvHistoryDaoFactory.provideHvHistoryDao(
            component.databaseProvider.get()
        )

        // Id 55 is the highest id. Any other providerId reaches the else branch, which throws an
        // AssertionError carrying the id.
        55 -> ZobAcqTempRepository(component.databaseProvider.get().zobAcqTempDao)
        else -> throw AssertionError(providerId)
    }
}
