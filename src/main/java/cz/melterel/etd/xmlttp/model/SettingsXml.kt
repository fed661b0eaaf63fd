package cz.melterel.etd.xmlttp.model

import app.di.SortSettings
import app.di.StartModeSettings
import app.di.TextSizeSettings
import app.di.VisualSettings

import android.app.Application

/**
 * Constructs one TextSizeSettings, StartModeSettings, SortSettings and VisualSettings from the
 * same Application at creation time and exposes each as a read-only property.
 */
class SettingsXml(application: Application) {
    val settingsTextSize = TextSizeSettings(application)
    val settingsStartMode = StartModeSettings(application)
    val settingsSortType = SortSettings(application)
    val settingsVisualXml = VisualSettings(application)
}
