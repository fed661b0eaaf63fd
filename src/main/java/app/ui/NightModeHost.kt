package app.ui

/** An activity that NightModeManager asks to recreate itself when the day/night mode changes. */
interface NightModeHost {
    fun recreateWithNightMode()
}
