package binding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppUtils
import app.daynight.DayNightPeriod
import app.nightmode.ui.NightModeManager
import app.numeric.BitNumber
import app.settings.callbacks.DayTimeSelectCallback
import app.settings.callbacks.DialogVisibilityAction
import app.settings.callbacks.NightTimeSelectCallback
import app.settings3.LoginCallback
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import timepicker.ModeSwitchTimePicker

/** The Compose settings list's day/night section. */
object BindingHelper {
    /** A timetable time "HH:mm:ss" as "HH:mm"; a shorter text as given. */
    fun formatTime(time: String): String = if (time.length > 5) time.substring(0, 5) else time

    /**
     * The night mode by hand ([nightMode] stores it and redraws the host in it), the automatic
     * switch by time and its two times (day from, night from), each changed in a time picker and
     * stored by NightModeManager (a time equal to the other one is refused and logged), where the XML settings screen's card stores them. [host] is the
     * screen's host when it has one (MainActivity); the Compose route has none.
     */
    @Composable
    @JvmStatic
    fun SettingsContent(viewModel: SettingsFragmentViewModel = viewModel(), host: LoginCallback? = null, nightMode: NightModeManager = NightModeManager(LocalContext.current)) {
        val context = LocalContext.current
        val automatic by viewModel.resultState.observeAsState(false)
        val openDayTime = remember { mutableStateOf(false) }
        val openNightTime = remember { mutableStateOf(false) }
        Column {
            AppUtils.captionText("Denní / noční režim")
            BitNumber.SettingsSwitchRow("Noční režim", nightMode.isNightModeOn) { nightMode.toggleNightMode() }
            BitNumber.SettingsSwitchRow("Automatické přepínání podle času", automatic, viewModel::setAutomaticDayNight)
            if (automatic) {
                TimeRow("Denní režim od", viewModel.dayNight.dayTime, DialogVisibilityAction(2, openDayTime))
                TimeRow("Noční režim od", viewModel.dayNight.nightTime, DialogVisibilityAction(2, openNightTime))
            }
        }
        if (openDayTime.value) {
            ModeSwitchTimePicker(context, DayNightPeriod.DAY, true, viewModel, DayTimeSelectCallback(viewModel, openDayTime),
                { Logger.e("SettingsScreen", "the day and night switch times must differ") }, DialogVisibilityAction(0, openDayTime))
        }
        if (openNightTime.value) {
            ModeSwitchTimePicker(context, DayNightPeriod.NIGHT, true, viewModel, NightTimeSelectCallback(viewModel, openNightTime),
                { Logger.e("SettingsScreen", "the day and night switch times must differ") }, DialogVisibilityAction(0, openNightTime))
        }
    }

    /** A switch time ([minutes] of the day) as HH:mm with a button that opens its picker. */
    @Composable
    private fun TimeRow(title: String, minutes: Int, onChange: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f))
            Text("%02d:%02d".format(minutes / 60, minutes % 60), modifier = Modifier.padding(end = 8.dp))
            Button(onClick = onChange) { Text("Změnit") }
        }
    }
}
