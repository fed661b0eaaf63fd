package app.callbacks;

// Out of the build.

import android.bluetooth.BluetoothDevice;
import android.support.v4.media.session.NoteImageLookup;
import android.util.Log;

import androidx.compose.foundation.layout.SizeKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.bluetooth.DialogActionCallback;
import app.flow.Screen;
import app.home.DisplayButtonsState;
import app.map4.ActivityType;
import app.settings.ui.BooleanPreference;
import app.settings.ui.SettingsState;
import app.spo.ui.SetFlagAction;
import app.spo.ui.SpoIconSet;
import app.stations.XmlFragmentActions;
import app.tasks3.UiHelpers;
import app.ui.common2.SharedUtils;
import context.ModifierCompanion;
import core.Unit;
import etcs.sync.ETCSMainController;
import functions.Function0;
import functions.Function2;
import app.imagepicker.IconResources;
import lambdas.ComposableLambdaKt;
import runtime.Composer;
import runtime.ComposerSentinels;
import runtime.DelegateState;
import runtime.MutableState;
import spo.model.FilterType;
import spo.model.SpoRecord;
import theme.AppThemeKt;
import vehicle.ui.VehicleUiUtils;
import widgets.ButtonHost;
import widgets.IconComposable;
import widgets.TextKt;

import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.spo.ui.fragments.SPOTracksFragment;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16;
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment;

/**
 * Same pattern as ScreenLambda: the variant selects a composable body and the type captured must
 * have. Values outside 0 to 4 run the default branch.
 */
/**
 * Variants 0 to 3 and the default of XmlScreenLambda (the SPO tracks screen in the app theme, the
 * SPO close button, an SPO record's id, a route's icon, a button around an action), moved out of it
 * unchanged. Out of the build. No line constructs XmlScreenLambda with these variants (FormContent
 * makes variant 4 only). Variant 0 is SPOTracksFragment's content from another version: the
 * fragment draws SPOTracksUI itself, and ScreenLambda's UiHelpers.SpoTracksScreen exists nowhere.
 * The others restart composables whose holders (SpoIconSet, IconResources) exist nowhere, over
 * SpoRecord, which is out of the build.
 */
final class XmlScreenLambdaPending {
    final int variant = 0;
    final Object captured = null;

    final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer.isSkipping()) {
                    // Variant 0 expects a SPOTracksFragment and wraps ScreenLambda variant 0 in
                    // the app theme. It is remembered under a fixed key rather than recreated on
                    // each pass.
                    AppThemeKt.AppTheme(384, composer, ComposableLambdaKt.rememberComposableLambda(-898955150, new ScreenLambda(0, (SPOTracksFragment) this.captured), composer), false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer2.isSkipping()) {
                    composer2.startReplaceableGroup(-935573054);
                    Object rememberedValue = composer2.rememberedValue();
                    // Created once and never rekeyed, so the action stays bound to the first
                    // MutableState passed in.
                    if (rememberedValue == ComposerSentinels.Empty) {
                        rememberedValue = new SetFlagAction(0, (MutableState) this.captured);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer2.endReplaceableGroup(false);
                    ButtonHost.IconButton(onClick, null, false, null, null, null, null, null, null, SpoIconSet.closeIcon, composer2, 805306374);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer3.isSkipping()) {
                    // Shows the record's instructionId with all default text styling.
                    TextKt.Text(((SpoRecord) this.captured).instructionId, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer4.isSkipping()) {
                    IconComposable.Icon(VehicleUiUtils.painterResource(((Screen) this.captured).iconRes, composer4, 0), null, SizeKt.size(ModifierCompanion.Instance, 24), UiHelpers.getColor(R.color.color_cdt_blue, composer4), composer4, 440, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer6.isSkipping()) {
                    composer6.startReplaceableGroup(265901314);
                    Function0 action = (Function0) this.captured;
                    boolean changed2 = composer6.changed(action);
                    Object rememberedValue2 = composer6.rememberedValue();
                    // The callback wrapper is rebuilt whenever the captured action changes.
                    if (changed2 || rememberedValue2 == ComposerSentinels.Empty) {
                        rememberedValue2 = new DialogActionCallback(action, 5);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    composer6.endReplaceableGroup(false);
                    ButtonHost.Button(function0, null, false, null, null, null, null, null, null, IconResources.icon, composer6, 805306368, 510);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
