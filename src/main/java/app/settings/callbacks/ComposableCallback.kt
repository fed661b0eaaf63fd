/*
 * Calls one of four composables again with the two arguments captured at construction, chosen by
 * variant. Each branch casts first and second to the types that composable takes. It then passes
 * the composer, the captured changed mask and the defaults mask. If a variant is paired with the
 * wrong arguments, the first cast throws ClassCastException.
 */
package app.settings.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.gps.GpsSettingsScreen
import app.settings.screen.SettingsScreen
import app.stations.MenuSpoShort
import app.ui.contentCard
import app.vehicle.regimeList
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Recomposition callbacks that call a composable again with its captured arguments.
 *
 * Discriminator [variant]:
 *   0 = SettingsScreen(viewModel, onDeleteSavedFiles)
 *   1 = GpsSettingsScreen(gpsScreenViewModel, settingsViewModel)
 *   2 = regimeList(vehicle, onUpdate)
 *   3 = contentCard(modifier, content)
 */
class ComposableCallback(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDeleteSavedFiles = second as (() -> Unit)
                val vm = first as SettingsFragmentViewModel
                // Every branch sets bit 0 of the captured changed mask before passing it through
                // updateChangedFlags, and passes the defaults mask through as captured.
                SettingsScreen(vm, onDeleteSavedFiles, composer, updateChangedFlags(changed or 1), defaults)
            }
            1 -> {
                val gpsScreenViewModel = first as GPSMainScreenViewModel
                val settingsViewModel = second as GPSComTestViewModel
                GpsSettingsScreen(gpsScreenViewModel, settingsViewModel, composer, updateChangedFlags(changed or 1), defaults)
            }
            2 -> {
                val vehicle = first as MenuSpoShort
                @Suppress("UNCHECKED_CAST")
                val onUpdate = second as (Boolean) -> Unit
                regimeList(vehicle, onUpdate, composer, updateChangedFlags(changed or 1), defaults)
            }
            else -> {
                // Any variant other than 0, 1 or 2 reaches this branch, so an unknown variant
                // becomes a contentCard call.
                val content = second as ComposableLambda
                val modifier = first as Modifier
                contentCard(modifier, content, composer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }
}
