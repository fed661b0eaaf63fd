package app.garmin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.devices.DialogVisibilityLambda;
import app.flow.ActivityStateLambda;
import app.ui.screens.ScreenLambdas;
import app.ui.theme.DynamicThemeKt;

import cz.melterel.etd.bluetooth.garmin.GPSCOMActivity;
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import vehicle.ui.VehicleUiUtils;

/**
 * Compose content body chosen by type: 0 shows the GPSCOM message screen, any other value a
 * button. target must be a GPSCOMActivity for type 0 and a MutableState otherwise, or the casts
 * fail.
 */
public final class GpsContentLambda implements Function2 {
    public final int type;
    public final Object target;

    public GpsContentLambda(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Only bits 0, 1 and 3 of changed are tested (mask 11). Values 2 and 6 can take
                // the early return; 3 or 10 never do.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                MutableState mutableStateValue = VehicleUiUtils.collectStateWithLifecycle(((GPSCOMViewModel) ((GPSCOMActivity) target).viewModel.getValue()).messages, composer);
                DynamicThemeKt.AppTheme(384, composer, ComposableLambdaKt.rememberComposableLambda(2013570309, true, new ActivityStateLambda((Object) mutableStateValue, 2, (Object) target), composer, 54), false, false);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer2.startReplaceGroup(1591678714);
                Object remembered = composer2.rememberedValue();
                Object composerSentinels = Composer.Companion.getEmpty();
                Object onClick = remembered;
                // A new DialogVisibilityLambda is built only when the value read back is the
                // Composer.Empty marker; otherwise the stored one is reused.
                if (remembered == composerSentinels) {
                    DialogVisibilityLambda dialogVisibilityLambda = new DialogVisibilityLambda(2, (MutableState) target);
                    composer2.updateRememberedValue(dialogVisibilityLambda);
                    onClick = dialogVisibilityLambda;
                }
                Function0 function0 = (Function0) onClick;
                composer2.endReplaceGroup();
                ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, ScreenLambdas.e, composer2, 805306374, 510);
                return Unit.INSTANCE;
        }
    }
}
