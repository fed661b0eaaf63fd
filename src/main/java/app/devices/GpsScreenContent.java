/*
 * Renders GpsSettingsScreen with the main-screen and communication-test view models it was built
 * with. invoke ignores its second argument and works only from the stored fields.
 */
package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.gps.GpsSettingsScreenKt;
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel;
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel;

public final class GpsScreenContent implements Function2 {
   public final GPSMainScreenViewModel viewModel;
   public final GPSComTestViewModel comTestViewModel;
   public final int changed;
   public final int defaults;

   public GpsScreenContent(GPSMainScreenViewModel viewModel, GPSComTestViewModel comTestViewModel, int changed, int defaults) {
      this.viewModel = viewModel;
      this.comTestViewModel = comTestViewModel;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Bit 0 is ORed into the stored flags, so a stored 6 gives 7. Unlike ActionHandler, the
      // result goes to GpsSettingsScreen as is, without updateChangedFlags.
      int flags = this.changed | 1;
      GpsSettingsScreenKt.GpsSettingsScreen(this.viewModel, this.comTestViewModel, composer, flags);
      return Unit.INSTANCE;
   }
}
