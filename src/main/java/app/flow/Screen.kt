package app.flow

import androidx.annotation.DrawableRes
import cz.melterel.etd.evmerio.R

/**
 * The destinations of the Compose main screen's drawer. The route is also the entry's label and
 * the title shown over the destination, so it must match the nav graph's route strings exactly.
 */
enum class Screen(val route: String, @DrawableRes val icon: Int) {
    SEARCH("Jízdní řády", R.drawable.ic_file),
    SETTINGS("Nastavení", R.drawable.ic_settings_v2),
    HELP("Nápověda", R.drawable.question_mark),
    ABOUT("O Aplikaci", R.drawable.station_info),
    SAVED("Uložené záznamy", R.drawable.my_train),
    GPSCOM("GPSCOM Connect", R.drawable.gps_device_svgrepo_com),
}
