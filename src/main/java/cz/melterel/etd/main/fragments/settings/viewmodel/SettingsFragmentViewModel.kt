package cz.melterel.etd.main.fragments.settings.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.SharedPrefsHolder
import app.di.StartModeSettings
import app.di.SortSettings
import app.di.TextSizeSettings
import app.di.TrainLengthSettings
import app.di.VisualSettings
import app.model.rows.DetailCallbacks
import app.model.rows.VisualType
import app.nightmode.ui.NightModeManager
import app.settings.ui.SettingsPreferences
import app.storage2.DeleteStoredFilesCoroutine
import app.storage2.StorageCleaner
import app.storage2.SettingsCollectCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

/**
 * The settings screen's choices, stored in the app preferences ("shared_pref_2") under the keys
 * that the timetable reads (PointsSettings, the header, the ETCS dialogs, the night mode).
 */
class SettingsFragmentViewModel(
    context: Context,
    val userRepo: UserRepo,
    val etdRepository: IETDRepository,
) : ViewModel() {
    val preferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)

    private fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    // Objects shown in the timetable
    fun setStgZastavky(value: Boolean) = put("stg_zastavky", value)
    fun setStgHradlaAHlasky(value: Boolean) = put("stg_hradla_a_hlasky", value)
    fun setStgBlocks(value: Boolean) = put("stg_navestidla_autobloku", value)
    fun setStgElectric(value: Boolean) = put("stg_navestidla_pro_elektricky_provoz", value)
    fun setStgEtcs(value: Boolean) = put("stg_navestidla_radiospojeni", value)
    fun setStgTrafficControl(value: Boolean) = put("stg_navestidla_rizeni_dopravy", value)
    fun setStgVz(value: Boolean) = put("stg_navestidla_vz", value)
    fun setStopEnabled(value: Boolean) = put("stg_konec_nastupist_a_mista_zastaveni", value)
    fun setHranicaProNavrat(value: Boolean) = put("stg_hranice_pro_navrat", value)
    fun setDiagnostikaEnabled(value: Boolean) = put("stg_diagnostika", value)
    fun setUsekovyDelicEnabled(value: Boolean) = put("stg_usekovy_delic", value)
    fun setDisplayEmergencyBrakeOverride(value: Boolean) = put("stg_preklenuti_zachranne", value)
    fun setDisplayCrossings(value: Boolean) = put("stg_prejezdy", value)
    fun setStgTunnels(value: Boolean) {
        put("stg_tunnels", value)
        secondaryActionState.value = value
    }
    fun setStgRychlostniky(value: Boolean) = put("stg_rychlostniky", value)
    fun setStgCisticiPritlak(value: Boolean) = put("stg_cistici_pritlak", value)

    /** Search history shown on the search screen. */
    fun setFlagOne(value: Boolean) {
        put("search_history", value)
        switchState.value = value
    }

    /** The departure highlighted in the timetable. */
    fun setFlagTwo(value: Boolean) {
        put("highlight_departure", value)
        actionState.value = value
    }

    /** GARTE-TOR delay from the GPS in the timetable header. */
    fun setFlagThree(value: Boolean) {
        put("allow_gps_delay", value)
        adapterState.value = value
    }

    /** ETCS documents offered in the timetable. */
    fun setFlagFour(value: Boolean) {
        put("allow_etcs", value)
        dispatcherState.value = value
    }

    /** The timetable's sort order (sort_type: 0 ascending, 1 descending, as SortSettings reads it). */
    fun setSortOrder(order: DetailCallbacks) = preferences.edit().putInt("sort_type", if (order == DetailCallbacks.ASC) 0 else 1).apply()

    /** The side panel's sort order of its records (sort_type_panel: 0 ascending, 1 descending). */
    fun setPanelSortOrder(order: DetailCallbacks) = preferences.edit().putInt("sort_type_panel", if (order == DetailCallbacks.ASC) 0 else 1).apply()

    /** The timetable's text size (text_size: 0 normal, 1 large, as TextSizeSettings reads it). */
    fun setTextSize(size: Int) = preferences.edit().putInt("text_size", size).apply()

    /** How the timetable is drawn: as rows (NORMAL, visual_type 0) or like the PDF timetable (1). */
    fun setVisualMode(mode: VisualType) = preferences.edit().putInt("visual_type", if (mode == VisualType.NORMAL) 0 else 1).apply()

    /** Day and night mode switch by the set times; the screen's day/night card follows [resultState]. */
    fun setAutomaticDayNight(value: Boolean) {
        put("night_mode_auto_status", value)
        resultState.value = value
    }

    /** The display preferences (merge_row) and the sort orders, as the settings screen reads them. */
    val displaySettings = SettingsStores(context)
    val sortPrefsHolder = displaySettings
    val userSettingsManager = displaySettings
    val settingsRepository = displaySettings
    val settings = displaySettings

    /** The night mode: its switch times and state. */
    val dayNight = NightModeManager(context)

    /** Whether the day and night mode switch by the set times (night_mode_auto_status). */
    val resultState = MutableLiveData(preferences.getBoolean("night_mode_auto_status", false))

    /** Start the app in night mode (night_mode_default). */
    val nightModeDefault = MutableLiveData(preferences.getBoolean("night_mode_default", false))

    /*
     * The stored values that the settings screen's boxes show, under the names its observers read,
     * each with the default of the key's reader; the boxes' listeners keep them current, so a screen
     * drawn again (back from the back stack) shows what was chosen.
     */
    /** Merge the timetable's rows (merge_row). */
    val multiActionState = MutableLiveData(preferences.getBoolean("merge_row", false))

    /** Search history (search_history). */
    val switchState = MutableLiveData(preferences.getBoolean("search_history", false))

    /** Departure highlighted (highlight_departure). */
    val actionState = MutableLiveData(preferences.getBoolean("highlight_departure", false))

    /** GARTE-TOR delay from the GPS (allow_gps_delay, as the header reads it). */
    val adapterState = MutableLiveData(preferences.getBoolean("allow_gps_delay", false))

    /** ETCS documents (allow_etcs, as the timetable reads it). */
    val dispatcherState = MutableLiveData(preferences.getBoolean("allow_etcs", true))

    /** Tunnels among the points (stg_tunnels, as PointsSettings reads it). */
    val secondaryActionState = MutableLiveData(preferences.getBoolean("stg_tunnels", false))

    /** The train's length shown (train_length). */
    val handlerState = MutableLiveData(preferences.getBoolean("train_length", false))
    /** Stores the train-length box's change (CallbackHandler kind 10) and posts it back. */
    fun onToggleChanged(value: Boolean) = app.settings3.LambdaDispatcher(5, this)(value)

    /** The start mode of a timetable (start_auto_mode, as StartModeSettings reads it): its spinner position. */
    val errorState = MutableLiveData(StartModeSettings(context).getStartMode())

    /** The delete of the stored timetables, and how many are stored (XML and PDF), kept current. */
    val storageCleaner = StorageCleaner(context, etdRepository)
    val sourceFlow = storageCleaner.xmlRecordCountFlow
    val secondSourceFlow = storageCleaner.sjrRecordCountFlow
    /** The number of stored timetables (XML and PDF), summed by SettingsCollectCoroutine. */
    val combinedState = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            SettingsCollectCoroutine(this@SettingsFragmentViewModel).run()
        }
    }

    /** Whether timetables are stored on the device (the delete button asks before deleting them). */
    fun hasData(): Boolean = combinedState.value > 0

    /**
     * Deletes the stored timetables here and at the server; a refused request keeps them and says so
     * on statusMessage (DeleteStoredFilesCoroutine).
     */
    fun deleteStoredRecords() {
        viewModelScope.launch {
            DeleteStoredFilesCoroutine(storageCleaner).run()
        }
    }
}

/**
 * The settings stores over "shared_pref_2": the user's settings that the option binders read, the
 * display preferences, the timetable's sort order (sort_type), the side panel's (sort_type_panel) and
 * the text size (text_size) and the visual type (visual_type).
 */
class SettingsStores(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
    fun getUserSettings() = this
    val preferences = lazy { SharedPrefsHolder(context) }
    val sortOrderPrefs = lazy { SortSettings(context) }
    val panelPrefs = lazy { SettingsPreferences(context) }
    val textSizeSettings = lazy { TextSizeSettings(context) }
    val visualSettings = lazy { VisualSettings(context) }
    /** The train-length box's preference (LambdaDispatcher kind 5). */
    val preference = TrainLengthSettings(context)
}
