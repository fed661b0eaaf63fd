/*
 * Renders one of two Compose bodies, chosen by the stored type, with whatever object was captured
 * as target. Type 0 expects a GPSCOMActivity: it collects the messages flow of the activity's view
 * model as lifecycle-aware state and puts the screen content inside AppTheme. Any other type
 * expects a MutableState and draws a button whose click handler is a DialogVisibilityLambda over
 * that state. Both branches first test the changed bits and may return early after composer.V().
 */
package app.garmin;

import Ia.Unit;

import Wa.Function0;
import Wa.Function2;

import T.ButtonHost;

import V.Composer;
import V.ComposerSentinels;
import V.MutableState;

import app.devices.DialogVisibilityLambda;
import app.flow.ActivityStateLambda;
import app.ui.screens.ScreenLambdas;
import app.ui.theme.DynamicThemeKt;

import cz.melterel.etd.bluetooth.garmin.GPSCOMActivity;
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel;

import d0.ComposableLambdaFactory;

import vehicle.ui.VehicleUiUtils;

public final class GpsContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 is told apart, and every other value takes the button
     * branch.
     */
    public final int type;
    public final Object target;

    public GpsContentLambda(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override // Wa.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Masking with 11 keeps bits 0, 1 and 3. For example, changed 6 gives 6 & 11 = 2,
                // so when composer.G() is true the body is skipped. Changed 3 gives 3, so it
                // renders.
                if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
                    composer.V();
                    return Unit.a;
                }
                MutableState mutableStateValue = VehicleUiUtils.collectStateWithLifecycle(((GPSCOMViewModel) ((GPSCOMActivity) target).viewModel.getValue()).messages, composer);
                // The themed content receives both the collected message state and the activity,
                // so the screen can read messages and reach the activity.
                DynamicThemeKt.AppTheme(384, composer, ComposableLambdaFactory.c(2013570309, new ActivityStateLambda((Object) mutableStateValue, 2, (Object) target), composer), false, false);
                return Unit.a;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.G()) {
                    composer2.V();
                    return Unit.a;
                }
                composer2.b0(1591678714);
                // Q() returns either a value kept from an earlier pass or the ComposerSentinels.a
                // marker. Only on the marker is a new click lambda built and handed to l0, so
                // later passes reuse the same instance.
                Object remembered = composer2.Q();
                ComposerSentinels composerSentinels = ComposerSentinels.a;
                Object onClick = remembered;
                if (remembered == composerSentinels) {
                    DialogVisibilityLambda dialogVisibilityLambda = new DialogVisibilityLambda(2, (MutableState) target);
                    composer2.l0(dialogVisibilityLambda);
                    onClick = dialogVisibilityLambda;
                }
                Function0 function0 = (Function0) onClick;
                composer2.r(false);
                ButtonHost.j(function0, null, false, null, null, null, null, null, null, ScreenLambdas.e, composer2, 805306374, 510);
                return Unit.a;
        }
    }
}
