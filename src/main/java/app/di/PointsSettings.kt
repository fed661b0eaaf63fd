package app.di

import android.content.Context
import android.content.SharedPreferences

/**
 * Provides access to the point categories selected in SharedPreferences.
 *
 * This class builds a list of points via `ClearDataType.pointsFrom(...)` based on the
 * current boolean flags in app settings. Each flag determines whether a specific
 * point category is included.
 *
 * @param context The application context used to access SharedPreferences.
 */
class PointsSettings(context: Context) {

    /**
     * Each flag is read fresh on every getPoints call, so changes written to "shared_pref_2" apply
     * without recreating this object. Missing keys for other, stationEnds, diviner,
     * pneustunCistici, returnPoints and tunnels read false; all other categories default to true.
     * The arguments are named, so their order here does not matter.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(
        "shared_pref_2",
        Context.MODE_PRIVATE
    )

    /**
     * Returns a list of points selected by the user in the settings,
     * according to stored preferences.
     *
     * Each argument represents whether a certain category
     * (e.g., signals, speed limits, tunnels, crossings) is enabled.
     *
     * The values are created via `ClearDataType.pointsFrom(...)`.
     *
     * @return A `MutableList<CoordinatesPoint>` selected based on user preferences.
     */
    fun getPoints(): MutableList<CoordinatesPoint> = ClearDataType.pointsFrom(
        hradlaAHlasky = prefs.getBoolean("stg_hradla_a_hlasky", true),
        stops = prefs.getBoolean("stg_zastavky", true),
        other = prefs.getBoolean("stg_other_points", false),
        trafficControl = prefs.getBoolean("stg_navestidla_rizeni_dopravy", true),
        protismerna = prefs.getBoolean("stg_navestidla_protismerna", true),
        stationEnds = prefs.getBoolean("stg_konec_nastupist_a_mista_zastaveni", false),
        vz = prefs.getBoolean("stg_navestidla_vz", true),
        delivery = prefs.getBoolean("stg_navestidla_radiospojeni", true),
        presets = prefs.getBoolean("stg_preklenuti_zachranne", true),
        diagnostics = prefs.getBoolean("stg_diagnostika", true),
        speedLimits = prefs.getBoolean("stg_rychlostniky", true),
        crossings = prefs.getBoolean("stg_prejezdy", true),
        poePrednavestidla = prefs.getBoolean("stg_navestidla_pro_elektricky_provoz", true),
        diviner = prefs.getBoolean("stg_usekovy_delic", false),
        pneustunCistici = prefs.getBoolean("stg_cistici_pritlak", false),
        autoblockPrednavestidla = prefs.getBoolean("stg_navestidla_autobloku", true),
        returnPoints = prefs.getBoolean("stg_hranice_pro_navrat", false),
        tunnels = prefs.getBoolean("stg_tunnels", false)
    )
}
