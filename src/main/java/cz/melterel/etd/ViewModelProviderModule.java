/*
 * Activity-level holder of every view-model provider, built on BaseActivityComponent. The
 * constructor creates 53 SwitchingProvider objects, each given the app component, this module and
 * a distinct index from 0 to 52. Forty-two of them stand for view models, and only Zob's is
 * wrapped in CachingProvider. The other 11 are all wrapped in CachingProvider and back both the
 * spare Factory fields and the typed dependency providers. getViewModelKeys maps the 42 view-model
 * class names to their providers, getHiltViewModelMap hands that map to Hilt, and the assisted map
 * is empty.
 */
package cz.melterel.etd;

import androidx.lifecycle.ViewModel;

import app.flow3.EtdApiHolder;
import app.pdfdetail.SpoDataContext;
import app.records.RemoteCallRunner;
import app.records.RemoteListLoader;

import com.google.common.collect.ImmutableMap;

import cz.melterel.etd.spo.model.SPOAcquaintedController;
import cz.melterel.etd.spo.model.SPODatabaseRepository;
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository;
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository;
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import spo.transfer.SpoDownloader;

import sporepository.SPOVRepository;

import checks.SizeChecks;


import inject.CachingProvider;
import inject.Factory;
import inject.KeyMap;

/**
 * Holds the ViewModel providers of this component and maps ViewModel class names to them.
 */
public final class ViewModelProviderModule
    extends BaseActivityComponent
{
    /**
     * The same AppComponent under two names, both set from the one constructor argument; the
     * constructor passes that argument itself, not either field, to the providers.
     */
    public final AppComponent singletonComponent;
    public final AppComponent appComponent;
    /**
     * The spare providers under the names the view-model branches read them by.
     */
    public final Provider<RemoteCallRunner> remoteCallRunnerProvider;
    public final Provider<EtdApiHolder> etdApiHolderProvider;
    public final Provider<RemoteListLoader> remoteListLoaderProvider;
    public final Provider<SpoDataContext> spoDataContextProvider;
    public final Provider<SPOAcquaintedRepository> spoAcquaintedRepositoryProvider;
    public final Provider<SpoDownloader> spoDownloaderProvider;
    public final Provider<SPOVRepository> spovRepositoryProvider;
    public final Provider<SPODatabaseRepository> spoDatabaseRepositoryProvider;
    public final Provider<SPOHistoryRepository> spoHistoryRepositoryProvider;
    public final Provider<SPOFavoriteRepository> spoFavoriteRepositoryProvider;
    public final Provider<SPOAcquaintedController> spoAcquaintedControllerProvider;
    /**
     * Unwrapped view-model providers: the map hands these to Hilt as they are, with no
     * CachingProvider in front, unlike the spare providers and Zob's. Indices do not follow
     * declaration order; for example, hvNumberViewModelProvider uses 11 although it is declared
     * after spareProvider12 and spareProvider13.
     */
    public final SwitchingProvider adminViewModelProvider;
    public final SwitchingProvider bluetoothViewModelProvider;
    public final SwitchingProvider bugReportsViewModelProvider;
    public final SwitchingProvider dialSyncViewModelProvider;
    public final SwitchingProvider dialogChooseVdViewModelProvider;
    public final SwitchingProvider evmerioLoginActivityViewModelProvider;
    public final SwitchingProvider gpsComViewModelProvider;
    public final SwitchingProvider gpsComTestViewModelProvider;
    public final SwitchingProvider gpsMainScreenViewModelProvider;
    public final SwitchingProvider headerFragmentTopLineViewModelProvider;
    public final SwitchingProvider headerFragmentViewModelProvider;
    /**
     * Spare providers are named by their index, so spareProvider12 wraps index 12, and so on. Only
     * the CachingProvider wrapper is kept, and each one is also exposed under one of the typed
     * Provider names above.
     */
    public final Factory spareProvider12;
    public final Factory spareProvider13;
    public final SwitchingProvider hvNumberViewModelProvider;
    public final SwitchingProvider initFileViewModelProvider;
    public final Factory spareProvider16;
    public final SwitchingProvider localStationsViewModelProvider;
    public final SwitchingProvider mainActivityViewModelProvider;
    public final SwitchingProvider mainXmlttpViewModelProvider;
    public final SwitchingProvider mapSettingsViewModelProvider;
    public final SwitchingProvider mapViewModelProvider;
    public final SwitchingProvider norraVexActivityViewModelProvider;
    public final SwitchingProvider norraVexViewModelProvider;
    public final SwitchingProvider openXmlViewModelProvider;
    public final SwitchingProvider pdfActivityViewModelProvider;
    public final SwitchingProvider pdfEtcsActivityViewModelProvider;
    public final SwitchingProvider pictureViewModelProvider;
    public final SwitchingProvider jalvoTroViewModelV2Provider;
    public final Factory spareProvider29;
    public final SwitchingProvider spoCurrentByLocationsViewModelProvider;
    public final Factory spareProvider31;
    public final SwitchingProvider spoDetailActivityViewModelProvider;
    /**
     * These are declared out of numeric order (36, 37, 35, 34, 33, 38) and assigned in that same
     * order. The order of assignment does not change which index each one wraps.
     */
    public final Factory spareProvider36;
    public final Factory spareProvider37;
    public final Factory spareProvider35;
    public final Factory spareProvider34;
    public final Factory spareProvider33;
    public final Factory spareProvider38;
    public final SwitchingProvider wellaVikViewModelProvider;
    public final SwitchingProvider spoReadViewModelProvider;
    public final SwitchingProvider spoTracksViewModelProvider;
    public final SwitchingProvider spoTrainPdfActivityViewModelProvider;
    public final SwitchingProvider spoXmlViewModelProvider;
    public final SwitchingProvider searchFragmentViewModelProvider;
    public final SwitchingProvider settingsFragmentViewModelProvider;
    public final SwitchingProvider sharedViewModelProvider;
    public final SwitchingProvider simulationViewModelProvider;
    public final SwitchingProvider tabFragmentZbhvViewModelProvider;
    public final SwitchingProvider testBrakeVehicleViewModelProvider;
    public final SwitchingProvider testSpoViewModelActivityProvider;
    public final SwitchingProvider vvActivityViewModelProvider;
    public final SwitchingProvider xmlFragmentViewModelProvider;
    /**
     * The one view-model provider kept only as a CachingProvider-wrapped Factory. It uses index
     * 52, the highest index in use.
     */
    public final Factory zobActivityViewModelProvider;

    /**
     * Each provider is handed this module while the constructor is still running, so any field
     * assigned later in the constructor is still null at that moment.
     */
    public ViewModelProviderModule(AppComponent singletonComponent,
        ViewModelComponentImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = singletonComponent;
        // Index trace: 0 to 10 go in field order, then 12 and 13 (spares), 11 (HvNumber), 14, 16
        // (spare), 15, and 17 to 27. Next come 29 (spare), 28, 31 (spare), 30, then 36, 37, 35,
        // 34, 33 and 38 (spares), and 32 (WELLAVIK). The list ends with 39 to 51, and 52 for Zob.
        // Each number from 0 to 52 appears exactly once, so the next unused index is 53.
        this.adminViewModelProvider = new SwitchingProvider(singletonComponent, this, 0);
        this.bluetoothViewModelProvider = new SwitchingProvider(singletonComponent, this, 1);
        this.bugReportsViewModelProvider = new SwitchingProvider(singletonComponent, this, 2);
        this.dialSyncViewModelProvider = new SwitchingProvider(singletonComponent, this, 3);
        this.dialogChooseVdViewModelProvider = new SwitchingProvider(singletonComponent, this, 4);
        this.evmerioLoginActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 5);
        this.gpsComViewModelProvider = new SwitchingProvider(singletonComponent, this, 6);
        this.gpsComTestViewModelProvider = new SwitchingProvider(singletonComponent, this, 7);
        this.gpsMainScreenViewModelProvider = new SwitchingProvider(singletonComponent, this, 8);
        this.headerFragmentTopLineViewModelProvider = new SwitchingProvider(singletonComponent, this, 9);
        this.headerFragmentViewModelProvider = new SwitchingProvider(singletonComponent, this, 10);
        // Wrapped here, so the typed field assigned at the end of the constructor copies this same
        // wrapper.
        this.spareProvider12 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 12));
        this.spareProvider13 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 13));
        this.hvNumberViewModelProvider = new SwitchingProvider(singletonComponent, this, 11);
        this.initFileViewModelProvider = new SwitchingProvider(singletonComponent, this, 14);
        this.spareProvider16 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 16));
        this.localStationsViewModelProvider = new SwitchingProvider(singletonComponent, this, 15);
        this.mainActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 17);
        this.mainXmlttpViewModelProvider = new SwitchingProvider(singletonComponent, this, 18);
        this.mapSettingsViewModelProvider = new SwitchingProvider(singletonComponent, this, 19);
        this.mapViewModelProvider = new SwitchingProvider(singletonComponent, this, 20);
        this.norraVexActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 21);
        this.norraVexViewModelProvider = new SwitchingProvider(singletonComponent, this, 22);
        this.openXmlViewModelProvider = new SwitchingProvider(singletonComponent, this, 23);
        this.pdfActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 24);
        this.pdfEtcsActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 25);
        this.pictureViewModelProvider = new SwitchingProvider(singletonComponent, this, 26);
        this.jalvoTroViewModelV2Provider = new SwitchingProvider(singletonComponent, this, 27);
        this.spareProvider29 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 29));
        this.spoCurrentByLocationsViewModelProvider = new SwitchingProvider(singletonComponent, this, 28);
        this.spareProvider31 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 31));
        this.spoDetailActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 30);
        this.spareProvider36 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 36));
        this.spareProvider37 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 37));
        this.spareProvider35 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 35));
        this.spareProvider34 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 34));
        this.spareProvider33 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 33));
        this.spareProvider38 = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 38));
        this.wellaVikViewModelProvider = new SwitchingProvider(singletonComponent, this, 32);
        this.spoReadViewModelProvider = new SwitchingProvider(singletonComponent, this, 39);
        this.spoTracksViewModelProvider = new SwitchingProvider(singletonComponent, this, 40);
        this.spoTrainPdfActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 41);
        this.spoXmlViewModelProvider = new SwitchingProvider(singletonComponent, this, 42);
        this.searchFragmentViewModelProvider = new SwitchingProvider(singletonComponent, this, 43);
        this.settingsFragmentViewModelProvider = new SwitchingProvider(singletonComponent, this, 44);
        this.sharedViewModelProvider = new SwitchingProvider(singletonComponent, this, 45);
        this.simulationViewModelProvider = new SwitchingProvider(singletonComponent, this, 46);
        this.tabFragmentZbhvViewModelProvider = new SwitchingProvider(singletonComponent, this, 47);
        this.testBrakeVehicleViewModelProvider = new SwitchingProvider(singletonComponent, this, 48);
        this.testSpoViewModelActivityProvider = new SwitchingProvider(singletonComponent, this, 49);
        this.vvActivityViewModelProvider = new SwitchingProvider(singletonComponent, this, 50);
        this.xmlFragmentViewModelProvider = new SwitchingProvider(singletonComponent, this, 51);
        // Wrapped like the spares, so Hilt receives a CachingProvider for this one name and a bare
        // SwitchingProvider for each of the other 41.
        this.zobActivityViewModelProvider = CachingProvider.of(new SwitchingProvider(singletonComponent, this, 52));
        // These copy the spare fields by reference, so each typed provider and its spare field are
        // one object. The pairs are RemoteCallRunner 12, EtdApiHolder 13, RemoteListLoader 16,
        // SpoDataContext 29, SPOAcquaintedRepository 31, SpoDownloader 33, SPOVRepository 34,
        // SPODatabaseRepository 35, SPOHistoryRepository 36, SPOFavoriteRepository 37 and
        // SPOAcquaintedController 38. These lines must follow the spare assignments, because Java
        // rejects reading a blank final field before it is assigned. The raw cast checks only that
        // the object is a Provider, since its element type is erased.
        this.remoteCallRunnerProvider = (Provider) spareProvider12;
        this.etdApiHolderProvider = (Provider) spareProvider13;
        this.remoteListLoaderProvider = (Provider) spareProvider16;
        this.spoDataContextProvider = (Provider) spareProvider29;
        this.spoAcquaintedRepositoryProvider = (Provider) spareProvider31;
        this.spoDownloaderProvider = (Provider) spareProvider33;
        this.spovRepositoryProvider = (Provider) spareProvider34;
        this.spoDatabaseRepositoryProvider = (Provider) spareProvider35;
        this.spoHistoryRepositoryProvider = (Provider) spareProvider36;
        this.spoFavoriteRepositoryProvider = (Provider) spareProvider37;
        this.spoAcquaintedControllerProvider = (Provider) spareProvider38;
    }

    /**
     * Rebuilt on each call, so each request gets new map objects around the same long-lived
     * providers. The keys and their order match ViewModelMapFactory.buildHiltViewModelMap one for
     * one.
     */
    public final KeyMap getViewModelKeys() {
        SizeChecks.checkNonNegative(42, "expectedSize");
        // Presized for 42 entries, the count of puts below; the size is only a hint.
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(42);
        // The names are plain strings, so the compiler does not check them against the classes
        // they name.
        builder.put("cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel", adminViewModelProvider);
        builder.put("cz.melterel.etd.bluetooth.presentation.BluetoothViewModel", bluetoothViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel", bugReportsViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel", dialSyncViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel", dialogChooseVdViewModelProvider);
        builder.put("cz.melterel.etd.launch.EvmerioLoginActivityViewModel", evmerioLoginActivityViewModelProvider);
        builder.put("cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel", gpsComViewModelProvider);
        builder.put("cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel", gpsComTestViewModelProvider);
        builder.put("cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel", gpsMainScreenViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.fragments.headertopline.HeaderFragmentTopLineViewModel", headerFragmentTopLineViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel", headerFragmentViewModelProvider);
        builder.put("cz.melterel.etd.norravex.viewmodel.HvNumberViewModel", hvNumberViewModelProvider);
        builder.put("cz.melterel.etd.launch.pictureactivity.InitFileViewModel", initFileViewModelProvider);
        builder.put("cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel", localStationsViewModelProvider);
        builder.put("cz.melterel.etd.main.viewmodel.MainActivityViewModel", mainActivityViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel", mainXmlttpViewModelProvider);
        builder.put("cz.melterel.etd.dev.viewmodel.MapSettingsViewModel", mapSettingsViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.fragments.map.MapViewModel", mapViewModelProvider);
        builder.put("cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel", norraVexActivityViewModelProvider);
        builder.put("cz.melterel.etd.norravex.viewmodel.NorraVexViewModel", norraVexViewModelProvider);
        builder.put("cz.melterel.etd.main_compose.search.OpenXMLViewModel", openXmlViewModelProvider);
        builder.put("cz.melterel.etd.pdfactivity.PDFActivityViewModel", pdfActivityViewModelProvider);
        builder.put("cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel", pdfEtcsActivityViewModelProvider);
        builder.put("cz.melterel.etd.launch.pictureactivity.PictureViewModel", pictureViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2", jalvoTroViewModelV2Provider);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel", spoCurrentByLocationsViewModelProvider);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel", spoDetailActivityViewModelProvider);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel", wellaVikViewModelProvider);
        builder.put("cz.melterel.etd.common.sporeads.SPOReadViewModel", spoReadViewModelProvider);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel", spoTracksViewModelProvider);
        builder.put("cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel", spoTrainPdfActivityViewModelProvider);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel", spoXmlViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.search.SearchFragmentViewModel", searchFragmentViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel", settingsFragmentViewModelProvider);
        builder.put("cz.melterel.etd.main.viewmodel.SharedViewModel", sharedViewModelProvider);
        builder.put("cz.melterel.etd.common.simulation.SimulationViewModel", simulationViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.adminfragment.tabfragments.TabFragmentZBHVViewModel", tabFragmentZbhvViewModelProvider);
        builder.put("cz.melterel.etd.main.fragments.zbhv.viewmodel.TestBrakeVehicleViewModel", testBrakeVehicleViewModelProvider);
        builder.put("cz.melterel.etd.spo.testscreen.TestSPOViewModelActivity", testSpoViewModelActivityProvider);
        builder.put("cz.melterel.etd.vv.VVActivityViewModel", vvActivityViewModelProvider);
        builder.put("cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel", xmlFragmentViewModelProvider);
        // The value type is Object because this entry is a Factory, while the other 41 are
        // SwitchingProvider.
        builder.put("cz.melterel.etd.zob.ZobActivityViewModel", zobActivityViewModelProvider);
        // A repeated name makes buildOrThrow throw IllegalArgumentException here, not at the put.
        Map<String, Object> providers = builder.buildOrThrow();
        return new KeyMap(providers);
    }

    /**
     * The view-model providers by view-model class, for Hilt's view-model factory.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Each call rebuilds the map through getViewModelKeys. The raw cast to Map skips generic
        // checks, so key and value types are not verified at run time.
        return (Map) getViewModelKeys();
    }

    /**
     * No view model of the app takes assisted arguments.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is an immutable shared instance: lookups return null, and any put
        // throws UnsupportedOperationException.
        return Collections.emptyMap();
    }
}
