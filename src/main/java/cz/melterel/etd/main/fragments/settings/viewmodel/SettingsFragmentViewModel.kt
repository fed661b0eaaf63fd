package cz.melterel.etd.main.fragments.settings.viewmodel

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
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

    /** GARTE-TOR delay from the GPS in the timetable header. */
    fun setFlagThree(value: Boolean) = put("allow_gps_delay", value)

    /** ETCS documents offered in the timetable. */
    fun setFlagFour(value: Boolean) = put("allow_etcs", value)

    /** Day and night mode switch by the set times. */
    fun setAutomaticDayNight(value: Boolean) = put("night_mode_auto_status", value)
}
