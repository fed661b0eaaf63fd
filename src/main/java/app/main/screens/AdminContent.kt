package app.main.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import callbacks.SettingsCallbacks
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.LoggerFileHelper
import settings.items.SettingsLazyContent
import java.io.File

/**
 * The content of the Compose main screen's settings route ("Nastavení"): the settings list
 * (day/night, the app's settings, the timetable's display options, log-out) and the app's log
 * files, newest first, each with its send button.
 */
@Composable
fun AdminContent(settingsViewModel: SettingsFragmentViewModel, panelCallbacks: SettingsCallbacks, context: Context) {
    val logFiles = remember { File(LoggerFileHelper.PATH).listFiles()?.filter { it.isFile }?.sortedByDescending { it.name }.orEmpty() }
    LazyColumn(modifier = Modifier.fillMaxSize()) { SettingsLazyContent(logFiles, settingsViewModel, context, panelCallbacks).invoke(this) }
}
