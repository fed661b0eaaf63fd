package app.callbacks;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;

import app.home.DisplayButtonsState;
import app.map4.ActivityType;
import devicesettings.DeviceSettingsKt;
import app.stations.XmlFragmentActions;
import app.ui.common2.SharedUtils;
import kotlin.Unit;
import etcs.sync.ETCSMainController;
import kotlin.jvm.functions.Function2;
import spo.model.FilterType;

import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16;
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment;

/**
 * Same pattern as ScreenLambda: the variant selects a composable body and the type captured must
 * have. Variant 4 is the timetable list's floating menu (FormContent kind 2); variants 0 to 3 and
 * the default wait in XmlScreenLambdaPending.java.
 */
public final class XmlScreenLambda implements Function2<Composer, Integer, Unit> {
    public final int variant;
    public final Object captured;

    public XmlScreenLambda(int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        // Each branch skips its content when nothing changed and the composer allows skipping
        switch (this.variant) {
            case 4:
                Composer composer5 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer5.getSkipping()) {
                    XMLFragment xmlFragment = (XMLFragment) this.captured;
                    ETCSMainController etcsController = xmlFragment.getMainViewModel().getEtcsController();
                    State etcsState = null;
                    LiveData liveData = etcsController != null ? etcsController.getStatusLiveData() : null;
                    // This group isolates the conditional LiveData collection, so later slots keep
                    // their positions whether or not a controller exists.
                    composer5.startReplaceableGroup(-656482549);
                    if (liveData != null) {
                        // The initial TRUE keeps etcsInactive below false until the LiveData
                        // reports false.
                        etcsState = LiveDataAdapterKt.observeAsState(liveData, Boolean.TRUE, composer5, 56);
                    }
                    composer5.endReplaceableGroup();
                    boolean isXmlActivity = xmlFragment.requireActivity() instanceof XmlTTPActivity;
                    State enabledState = SnapshotStateKt.collectAsState(xmlFragment.getMainViewModel().rideState.timetableFlow, null, composer5, 8, 1);
                    GPSCOMViewModel gpsViewModel = xmlFragment.getGpsViewModel();
                    State deviceState = SnapshotStateKt.collectAsState(gpsViewModel.getConnectedDevice(), null, composer5, 8, 1);
                    State connectedState = SnapshotStateKt.collectAsState(gpsViewModel.getHasDevice(), null, composer5, 8, 1);
                    State filterState = SnapshotStateKt.collectAsState(xmlFragment.getMainViewModel().rideState.availableFilterType, null, composer5, 8, 1);
                    State activeState = SnapshotStateKt.collectAsState(gpsViewModel.isScanning(), null, composer5, 8, 1);
                    // Logs on every pass through this branch, that is, on each recomposition that
                    // is not skipped.
                    Log.d("filtertest", "received filter in dispatchers: " + (FilterType) filterState.getValue());
                    boolean notNormalXml = xmlFragment.getXmlViewModel().getActivityType() != ActivityType.NORMAL_XML;
                    boolean enabled = enabledState.getValue() != null;
                    boolean connected = ((Boolean) connectedState.getValue()).booleanValue();
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) deviceState.getValue();
                    // The "Garmin" setting (the GPSCOM GPS chosen) shows the GPS button.
                    boolean preferenceValue = DeviceSettingsKt.isGarminEnabled(xmlFragment.requireContext());
                    boolean isA16Activity = xmlFragment.requireActivity() instanceof XmlTTPActivityA16;
                    // True only when a controller exists and its status is false; with no
                    // controller, ETCS is not treated as inactive.
                    boolean etcsInactive = etcsState != null && !((Boolean) etcsState.getValue()).booleanValue();
                    boolean active = ((Boolean) activeState.getValue()).booleanValue();
                    FilterType filterType = (FilterType) filterState.getValue();
                    ActivityType activityType = xmlFragment.getMainViewModel().getActivityType();
                    // The constructor takes eleven positional values, several of them booleans, so
                    // swapping two still compiles. Keep this order.
                    DisplayButtonsState displayButtonsState = new DisplayButtonsState(isXmlActivity, notNormalXml, bluetoothDevice, connected, active, preferenceValue, etcsInactive, enabled, isA16Activity, filterType, activityType);
                    XmlFragmentActions xmlFragmentActions = new XmlFragmentActions(2, xmlFragment);
                    Boolean bool = xmlFragment.getSpoViewModel().getLoadingState().getValue();
                    // A null busy value counts as not busy.
                    SharedUtils.AdaptiveContent(displayButtonsState, bool != null ? bool.booleanValue() : false, xmlFragmentActions, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Variants 0 to 3 and the default wait in XmlScreenLambdaPending.java.
        return Unit.INSTANCE;
    }
}
