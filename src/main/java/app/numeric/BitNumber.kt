package app.numeric

import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppUtils
import app.di.SidePanelSettings
import androidx.compose.ui.platform.LocalContext
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.VisualType
import app.settings.callbacks.SettingsActionCallback
import app.settings.callbacks.SettingsListCallback
import app.settings.callbacks.SettingsSwitchCallback
import app.settings.callbacks.SettingsValueCallback
import app.settings.callbacks.XmlVisualSetter
import app.ui.util.ToggleButton
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helpers that the app's binding classes and screens call: texts set only when they change, a
 * distance label, the date fields of the search forms, and a state check.
 */
object BitNumber {
    /** Sets the text of [view] only when it differs from the one shown. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** [value] followed by [text], e.g. 60 and "m" give "60m". */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, text: String): String =
        builder.append(value).append(text).toString()

    /** Shows [date] in a date field as dd.MM.yyyy and keeps it as the field's tag; null clears both. */
    @JvmStatic
    fun bindFormattedDate(view: TextView, date: Date?) {
        view.text = date?.let { SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ")).format(it) } ?: ""
        view.tag = date
    }

        @JvmStatic
        fun check(condition: Boolean, message: String, vararg args: Any?) {
            // The message is formatted only when the condition fails, so a format mismatch
            // surfaces only at failure time.
            if (!condition) throw IllegalStateException(java.lang.String.format(message, *args))
        }

    /**
     * The Compose settings route's list of the app's settings (MainComposeActivity, "Nastavení"):
     * text size, the sort orders of the timetable and of the side panel's records, the search
     * history, the delete of the stored timetables ([onAction] asks first), the timetable's look
     * (normal or as the PDF; cargo or passenger side panel), the departure highlight, the GPS delay
     * and the ETCS documents. Each choice is stored where the XML settings screen stores it.
     */
    @Composable
    @JvmStatic
    fun SettingsScreen(model: SettingsFragmentViewModel = viewModel(), onAction: () -> Unit) {
        val stores = model.settings
        val sidePanel = SidePanelSettings(LocalContext.current)
        val recordSort = remember { mutableStateOf<Any?>(stores.sortOrderPrefs.value.getSortMode()) }
        val panelSort = remember { mutableStateOf<Any?>(if (stores.sharedPreferences.getInt("sort_type_panel", 1) == 0) DetailCallbacks.ASC else DetailCallbacks.DSC) }
        val viewStyle = remember { mutableStateOf<Any>(stores.visualSettings.value.getVisualType()) }
        val panelStyle = remember { mutableStateOf<Any?>(sidePanel.getSidePanelType()) }
        val textSize = remember { mutableStateOf(stores.sharedPreferences.getInt("text_size", 1)) }
        val searchHistory by model.switchState.observeAsState(false)
        val departureHighlight by model.actionState.observeAsState(false)
        val garteTor by model.adapterState.observeAsState(false)
        val etcs by model.dispatcherState.observeAsState(true)
        val xmlCount by model.storageCleaner.xmlRecordCountFlow.collectAsState(0)
        val pdfCount by model.storageCleaner.sjrRecordCountFlow.collectAsState(0)
        val savedFilesCount = xmlCount + pdfCount
        Column {
            AppUtils.headerText("Nastavení aplikace")
            SettingsChoiceRow("Velikost písma", textSize.value == 0, "Normální", "Velké") {
                textSize.value = if (it) 0 else 1
                SettingsValueCallback(model, 0).invoke(textSize.value)
            }
            SettingsChoiceRow("Řazení TJŘ záznamů", recordSort.value == DetailCallbacks.ASC, "Vzest.", "Sest.", SettingsActionCallback(model, 0, recordSort))
            SettingsChoiceRow("Řazení Záznamů TTP v bočním panelu", panelSort.value == DetailCallbacks.ASC, "Vzest.", "Sest.", SettingsListCallback(model, 0, panelSort))
            SettingsSwitchRow("Zobrazit historií vyhledávání", searchHistory, SettingsValueCallback(model, 1)::invoke)
            // The delete button is enabled only while timetables are stored.
            AppUtils.settingsActionRow("Odstranit Uložené TJŘ ($savedFilesCount)", "Vymazat", savedFilesCount != 0, onAction)
            SettingsChoiceRow("Vzhled zobrazeného TJŘ", viewStyle.value == VisualType.NORMAL, "Normální", "Dle PDF", XmlVisualSetter(model, viewStyle, 0))
            SettingsChoiceRow("Vzhled zobrazeného TJŘ s panelem", panelStyle.value == ActivityType.CARGO, "Nákladní", "Osobní", SettingsSwitchCallback(model, panelStyle, 0))
            SettingsSwitchRow("Zapnout zvýraznění odjezdu", departureHighlight, model::setFlagTwo)
            SettingsSwitchRow("Zpoždění v režimu GPS", garteTor, model::setFlagThree)
            SettingsSwitchRow("ETCS", etcs, model::setFlagFour)
        }
    }

    /**
     * A settings row: [title] and a switch showing [checked]; a tap on the row hands the change to
     * [onChange].
     */
    @Composable
    @JvmStatic
    fun SettingsSwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /**
     * A settings row of [title] and two buttons, [first] selected when [firstSelected]; a tap hands
     * true (first) or false (second) to [onSelect].
     */
    @Composable
    @JvmStatic
    fun SettingsChoiceRow(title: String, firstSelected: Boolean, first: String, second: String, onSelect: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f))
            ToggleButton(first, isSelected = firstSelected) { onSelect(true) }
            ToggleButton(second, isSelected = !firstSelected) { onSelect(false) }
        }
    }
}
