package cz.melterel.etd;

import androidx.compose.foundation.lazy.layout.c0_2;

import checks.SizeChecks;

import collect.ReadOnlyMap;

import cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel_HiltModules;

import inject.KeyMap;

/**
 * Builds the map of ViewModel class names that are available to this component.
 */
public final class ViewModelMapFactory
    extends BaseSingletonComponent
{
    public final ViewModelMapFactory self;
    public final AppComponent singletonComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelMapFactory(AppComponent singletonComponent,
        ViewModelComponentImpl viewModelComponent) {
        self = this;
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * Returns the same 42 ViewModel class names, in the same order, that
     * ViewModelProviderModule.getViewModelKeys maps to providers. Add or remove a name in both
     * places together.
     */
    public final KeyMap buildHiltViewModelMap() {
        // The 42 here and in the builder below equals the number of entries added. Change both
        // whenever the list changes.
        SizeChecks.checkNonNegative(42, "expectedSize");
        c0_2 builder = new c0_2(42);
        // One shared TRUE is the value of every entry except DialSyncViewModel.
        Boolean present = Boolean.TRUE;
        // Keys are plain string literals, so the compiler does not check them when a ViewModel
        // class is renamed or moved. Each string must be edited by hand.
        builder.e("cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel", present);
        builder.e("cz.melterel.etd.bluetooth.presentation.BluetoothViewModel", present);
        builder.e("cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel", present);
        // This entry alone takes its value from DialSyncViewModel_HiltModules.KeyModule.provide()
        // instead of present.
        builder.e("cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel",
                DialSyncViewModel_HiltModules.KeyModule.provide());
        builder.e("cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel", present);
        builder.e("cz.melterel.etd.launch.EvmerioLoginActivityViewModel", present);
        builder.e("cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel", present);
        builder.e("cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel", present);
        builder.e("cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.fragments.headertopline.HeaderFragmentTopLineViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel", present);
        builder.e("cz.melterel.etd.norravex.viewmodel.HvNumberViewModel", present);
        builder.e("cz.melterel.etd.launch.pictureactivity.InitFileViewModel", present);
        builder.e("cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel", present);
        builder.e("cz.melterel.etd.main.viewmodel.MainActivityViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel", present);
        builder.e("cz.melterel.etd.dev.viewmodel.MapSettingsViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.fragments.map.MapViewModel", present);
        builder.e("cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel", present);
        builder.e("cz.melterel.etd.norravex.viewmodel.NorraVexViewModel", present);
        builder.e("cz.melterel.etd.main_compose.search.OpenXMLViewModel", present);
        builder.e("cz.melterel.etd.pdfactivity.PDFActivityViewModel", present);
        builder.e("cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel", present);
        builder.e("cz.melterel.etd.launch.pictureactivity.PictureViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2", present);
        builder.e("cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel", present);
        builder.e("cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel", present);
        builder.e("cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel", present);
        builder.e("cz.melterel.etd.common.sporeads.SPOReadViewModel", present);
        builder.e("cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel", present);
        builder.e("cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel", present);
        builder.e("cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel", present);
        builder.e("cz.melterel.etd.main.fragments.search.SearchFragmentViewModel", present);
        builder.e("cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel", present);
        builder.e("cz.melterel.etd.main.viewmodel.SharedViewModel", present);
        builder.e("cz.melterel.etd.common.simulation.SimulationViewModel", present);
        builder.e("cz.melterel.etd.main.fragments.adminfragment.tabfragments.TabFragmentZBHVViewModel", present);
        builder.e("cz.melterel.etd.main.fragments.zbhv.viewmodel.TestBrakeVehicleViewModel", present);
        builder.e("cz.melterel.etd.spo.testscreen.TestSPOViewModelActivity", present);
        builder.e("cz.melterel.etd.vv.VVActivityViewModel", present);
        builder.e("cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel", present);
        builder.e("cz.melterel.etd.zob.ZobActivityViewModel", present);
        ReadOnlyMap keys = builder.d(true);
        return new KeyMap(keys);
    }
}
