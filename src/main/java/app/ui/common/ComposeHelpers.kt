/*
 * Builds Compose content for the main screen: a column of display switches and a lazy list of
 * saved trains. Each switch reads remembered state seeded from preferences. It passes that same
 * state, the view model and a variant number to its callback. The train list hands each saved
 * train to a card. The card shows XML and PDF buttons according to the train's data source and
 * routes clicks to the given actions.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evmerio.DataSource
import app.ui.actions.PaIdentsActions
import androidx.compose.foundation.lazy.LazyListScope
import ui.trains.TrainListLambda
import ui.trains.TrainOfflineUIData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.AppUtils
import app.numeric.BitNumber
import app.settings.callbacks.AutoBlockSwitchCallback
import app.settings.callbacks.CrossingSwitchCallback
import app.settings.callbacks.SettingsFlagCallback
import app.settings.callbacks.DiagnosticsToggleCallback
import app.settings.callbacks.SettingsActionCallback
import app.settings.callbacks.SettingsBooleanHandler
import app.settings.callbacks.SettingsListCallback
import app.settings.callbacks.SettingsSwitchCallback
import app.settings.callbacks.StationEndSwitchCallback
import app.settings.callbacks.XmlVisualSetter
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/** The Compose main screen's lists: the settings list's display options, the saved trains. */
object ComposeHelpers {
    /**
     * Which objects the timetable shows: one switch an object, seeded from the stored value (with
     * the default of the timetable's reader, PointsSettings) and stored under the same key as the
     * XML settings screen's yes/no pair.
     */
    @Composable
    @JvmStatic
    fun SettingsList(viewModel: SettingsFragmentViewModel = viewModel()) {
        // Preferences are read only when a remember initializer runs, so later changes to stored
        // values do not reseed switches already in composition.
        val prefs = viewModel.preferences
        // stored wraps the flag in Any?-typed state, which is why most rows below cast .value back
        // to Boolean; a missing key yields the given default.
        fun stored(key: String, default: Boolean) = mutableStateOf<Any?>(prefs.getBoolean(key, default))
        // This state is typed Any, while diagnostika and rychlostniky hold plain Boolean state and
        // their rows need no cast.
        val cisticiPritlak = remember { mutableStateOf<Any>(prefs.getBoolean("stg_cistici_pritlak", false)) }
        val diagnostika = remember { mutableStateOf(prefs.getBoolean("stg_diagnostika", true)) }
        // Example: with no keys stored, these switches start on except Čisticí přítlak, Hranice
        // pro návrat, Konec nástupišť and Úsekový dělič, whose defaults are false.
        val hradlaAHlasky = remember { stored("stg_hradla_a_hlasky", true) }
        val hraniceNavratu = remember { stored("stg_hranice_pro_navrat", false) }
        val konecNastupist = remember { stored("stg_konec_nastupist_a_mista_zastaveni", false) }
        val autoblok = remember { stored("stg_navestidla_autobloku", true) }
        val elektrickyProvoz = remember { stored("stg_navestidla_pro_elektricky_provoz", true) }
        val hlavniNavestidla = remember { stored("stg_navestidla_rizeni_dopravy", true) }
        val rychlostniky = remember { mutableStateOf(prefs.getBoolean("stg_rychlostniky", true)) }
        val usekovyDelic = remember { stored("stg_usekovy_delic", false) }
        val zastavky = remember { stored("stg_zastavky", true) }
        val prejezdy = remember { stored("stg_prejezdy", true) }
        // Rows appear in this written order, which follows the labels alphabetically.
        Column {
            AppUtils.captionText("Zobrazení v TJŘ")
            // Each callback gets the same state object its switch reads, so writing that state
            // redraws the switch; the Int picks a variant inside the callback class.
            BitNumber.SettingsSwitchRow("Čisticí přítlak", cisticiPritlak.value as Boolean, XmlVisualSetter(viewModel, cisticiPritlak, 1))
            BitNumber.SettingsSwitchRow("Diagnostika", diagnostika.value, DiagnosticsToggleCallback(viewModel, diagnostika))
            BitNumber.SettingsSwitchRow("Hradla a hlásky", hradlaAHlasky.value as Boolean, SettingsSwitchCallback(viewModel, hradlaAHlasky, 1))
            BitNumber.SettingsSwitchRow("Hranice pro návrat", hraniceNavratu.value as Boolean, SettingsListCallback(viewModel, 1, hraniceNavratu))
            BitNumber.SettingsSwitchRow("Konec nástupišť a místa zastavení", konecNastupist.value as Boolean, SettingsActionCallback(viewModel, 1, konecNastupist))
            // These two rows share AutoBlockSwitchCallback and differ only in the state they get
            // and the variant, 0 or 1.
            BitNumber.SettingsSwitchRow("Návěstidla autobloku", autoblok.value as Boolean, AutoBlockSwitchCallback(viewModel, autoblok, 0))
            BitNumber.SettingsSwitchRow("Návěstidla pro elektrický provoz", elektrickyProvoz.value as Boolean, AutoBlockSwitchCallback(viewModel, elektrickyProvoz, 1))
            // Only this row passes a reference to the callback's invoke rather than the callback
            // object itself.
            BitNumber.SettingsSwitchRow("Návěstidla řízení dopravy", hlavniNavestidla.value as Boolean, SettingsFlagCallback(viewModel, 0, hlavniNavestidla)::invoke)
            BitNumber.SettingsSwitchRow("Přejezdy", prejezdy.value as Boolean, CrossingSwitchCallback(viewModel, 0, prejezdy))
            BitNumber.SettingsSwitchRow("Rychlostníky", rychlostniky.value, SettingsBooleanHandler(viewModel, 0, rychlostniky))
            BitNumber.SettingsSwitchRow("Úsekový dělič", usekovyDelic.value as Boolean, SettingsSwitchCallback(viewModel, usekovyDelic, 2))
            BitNumber.SettingsSwitchRow("Zastávky", zastavky.value as Boolean, StationEndSwitchCallback(viewModel, zastavky, 1))
        }
    }

    /**
     * The saved (offline) trains of the route "Uložené záznamy": one row a stored timetable (type
     * and number, route, departure and arrival) with the buttons that open it from the device: its
     * XML timetable, its PDF timetable, as the stored files of the train allow.
     */
    @Composable
    @JvmStatic
    fun TrainSearchList(trains: List<*>, actions: PaIdentsActions) {
        // An empty list shows the placeholder, but the LazyColumn below is still composed and
        // simply has no rows.
        if (trains.isEmpty()) {
            Text("Žádné uložené záznamy", modifier = Modifier.padding(16.dp))
        }
        // The trains are copied into a new ArrayList and handed with variant 0 and the actions to
        // TrainListLambda, used directly as the list's content.
        @Suppress("UNCHECKED_CAST")
        LazyColumn(modifier = Modifier.fillMaxSize(), content = TrainListLambda(ArrayList(trains), 0, actions) as LazyListScope.() -> Unit)
    }

    /**
     * One saved train's card: type and number, route, departure and arrival, and the buttons that
     * open its stored XML or PDF timetable, as the stored files of the train allow.
     */
    @Composable
    @JvmStatic
    fun DocumentItem(data: TrainOfflineUIData, actions: PaIdentsActions, modifier: Modifier?) {
        // A card whose data has no train renders nothing, since both buttons pass the train to the
        // actions.
        val train = data.train ?: return
        // A null modifier falls back to the empty Modifier; full width and padding are added after
        // whatever the caller passed.
        Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text take whatever width the buttons leave.
            Column(modifier = Modifier.weight(1f)) {
                Text("${data.type} ${data.number}")
                // A missing via or destination is dropped, so the dash appears only when both
                // exist; both null gives an empty line.
                Text(listOfNotNull(train.via, train.destination).joinToString(" – "))
                Text("${data.departure} – ${data.arrival}")
            }
            // XML is hidden only for a PDF source and PDF only for an XML source, so any other
            // source shows both buttons.
            if (data.dataSource != DataSource.PDF) {
                Button(onClick = { actions.onXMLClickOffline(train) }) { Text("XML") }
            }
            if (data.dataSource != DataSource.XML) {
                // The start padding spaces this button from the XML button when both are shown.
                Button(onClick = { actions.onOpenPDFClickOffline(train) }, modifier = Modifier.padding(start = 8.dp)) { Text("PDF") }
            }
        }
    }
}
