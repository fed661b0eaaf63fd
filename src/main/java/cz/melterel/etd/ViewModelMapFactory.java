/*
 * Concrete singleton-level component that produces Hilt's view-model factory for
 * ActivityComponentImpl, which delegates to it. The factory combines a key map of 42 view-model
 * class names, rebuilt on every request, with a new ViewModelBuilder over the app component and
 * the view-model component given here. It also hands out fragment component builders bound to
 * itself and has an empty picture-activity injector. The 42 names must stay in step with
 * ViewModelProviderModule.getViewModelKeys, which maps the same names, in the same order, to their
 * providers.
 */
package cz.melterel.etd;

import com.google.common.collect.ImmutableMap;


import checks.SizeChecks;

import java.util.Map;

import cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel_HiltModules;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import inject.KeyMap;

/**
 * Builds the map of ViewModel class names that are available to this component.
 */
public final class ViewModelMapFactory
    extends BaseSingletonComponent
{
    /**
     * Always this; it is set first in the constructor and handed to each FragmentBuilder.
     */
    public final ViewModelMapFactory self;
    /**
     * singletonComponent and appComponent hold the same AppComponent under two names; only
     * singletonComponent is read in this class.
     */
    public final AppComponent singletonComponent;
    public final AppComponent appComponent;
    /**
     * Passed unchanged into every ViewModelBuilder that getHiltInternalFactoryFactory creates.
     */
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Neither argument is checked for null; both are only stored.
     */
    public ViewModelMapFactory(AppComponent singletonComponent,
        ViewModelComponentImpl viewModelComponent) {
        self = this;
        this.singletonComponent = singletonComponent;
        this.appComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /**
     * Returns a fresh KeyMap on each call, built over a Guava ImmutableMap, so no names can be
     * added once it is built. Adding a view model means adding its name here and also, with its
     * provider, in ViewModelProviderModule.getViewModelKeys.
     */
    public final KeyMap buildHiltViewModelMap() {
        SizeChecks.checkNonNegative(42, "expectedSize");
        // The expected size only presizes Guava's builder. It is 42 to match the 42 puts below; a
        // wrong number would neither limit nor fail the build.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(42);
        // Every name except DialSync's maps to this one shared TRUE value.
        Boolean present = Boolean.TRUE;
        builder.put("cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel", present);
        builder.put("cz.melterel.etd.bluetooth.presentation.BluetoothViewModel", present);
        builder.put("cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel", present);
        // This is the only value not taken from present. It is whatever
        // DialSyncViewModel_HiltModules.KeyModule.provide returns, which must be a Boolean, or box
        // to one, to fit the builder's type.
        builder.put("cz.melterel.etd.main.fragments.zbhv.model.database.DialSyncViewModel",
                DialSyncViewModel_HiltModules.KeyModule.provide());
        builder.put("cz.melterel.etd.xmlttp.dialogs.DialogChooseVdViewModel", present);
        builder.put("cz.melterel.etd.launch.EvmerioLoginActivityViewModel", present);
        builder.put("cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel", present);
        builder.put("cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel", present);
        builder.put("cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.fragments.headertopline.HeaderFragmentTopLineViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel", present);
        builder.put("cz.melterel.etd.norravex.viewmodel.HvNumberViewModel", present);
        builder.put("cz.melterel.etd.launch.pictureactivity.InitFileViewModel", present);
        builder.put("cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel", present);
        builder.put("cz.melterel.etd.main.viewmodel.MainActivityViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel", present);
        builder.put("cz.melterel.etd.dev.viewmodel.MapSettingsViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.fragments.map.MapViewModel", present);
        builder.put("cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel", present);
        builder.put("cz.melterel.etd.norravex.viewmodel.NorraVexViewModel", present);
        builder.put("cz.melterel.etd.main_compose.search.OpenXMLViewModel", present);
        builder.put("cz.melterel.etd.pdfactivity.PDFActivityViewModel", present);
        builder.put("cz.melterel.etd.pdfactivity.etcs.PDFETCSActivityViewModel", present);
        builder.put("cz.melterel.etd.launch.pictureactivity.PictureViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2", present);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel", present);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel", present);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel", present);
        builder.put("cz.melterel.etd.common.sporeads.SPOReadViewModel", present);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel", present);
        builder.put("cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel", present);
        builder.put("cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel", present);
        builder.put("cz.melterel.etd.main.fragments.search.SearchFragmentViewModel", present);
        builder.put("cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel", present);
        builder.put("cz.melterel.etd.main.viewmodel.SharedViewModel", present);
        builder.put("cz.melterel.etd.common.simulation.SimulationViewModel", present);
        builder.put("cz.melterel.etd.main.fragments.adminfragment.tabfragments.TabFragmentZBHVViewModel", present);
        builder.put("cz.melterel.etd.main.fragments.zbhv.viewmodel.TestBrakeVehicleViewModel", present);
        builder.put("cz.melterel.etd.spo.testscreen.TestSPOViewModelActivity", present);
        builder.put("cz.melterel.etd.vv.VVActivityViewModel", present);
        builder.put("cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel", present);
        builder.put("cz.melterel.etd.zob.ZobActivityViewModel", present);
        // buildOrThrow throws IllegalArgumentException if any name was put twice. A duplicated
        // line here would therefore fail every factory request instead of silently keeping one
        // value.
        Map<String, Boolean> keys = builder.buildOrThrow();
        return new KeyMap(keys);
    }

    /**
     * PictureActivity has no member that the graph fills (its view models come from the
     * activity's view-model factory), so there is nothing to set, as Dagger generates it for a
     * class without @Inject members.
     */
    @Override
    public void injectPictureActivity(cz.melterel.etd.launch.pictureactivity.PictureActivity activity) {
    }

    /**
     * Builds the component of one fragment of this activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Creates a new builder on each call, given this component rather than the view-model
        // component.
        return new FragmentBuilder(self);
    }
    /**
     * Hilt's view-model factory of this activity: the view models named in buildHiltViewModelMap
     * come from a view-model component (ViewModelProviderModule), the others from the default
     * factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Worked through: one call builds the 42-entry map, then a ViewModelBuilder over
        // singletonComponent and viewModelComponent, and passes both to Hilt's generated
        // newInstance. Two calls yield two separate maps and two builders.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(buildHiltViewModelMap(),
                new ViewModelBuilder(singletonComponent, viewModelComponent));
    }
}
