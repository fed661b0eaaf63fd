package modes

import androidx.annotation.DrawableRes

/** One entry of the header's ride-mode spinner: its title and icon. */
data class ModeItem(val title: String, @DrawableRes val iconRes: Int)
