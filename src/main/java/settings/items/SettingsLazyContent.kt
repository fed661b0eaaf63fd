/*
 * Builds the settings lazy list in a fixed order, interleaving per-screen items with entries from
 * SettingsSingletons: a settings row, the action item, the branch list and the mixed logout
 * section, then one row per log file. Each item is a fresh object built from the stored view
 * model, context and callbacks.
 */
package settings.items

import androidx.compose.foundation.lazy.LazyListScope
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.crossing.ItemAccessorLambda
import callbacks.SettingsCallbacks
import android.content.Context
import kotlin.jvm.functions.Function1
import java.io.File

class SettingsLazyContent(
    val logFiles: List<File>,
    val viewModel: SettingsFragmentViewModel,
    val context: Context,
    val settingsCallbacks: SettingsCallbacks,
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        p1.item(content = SettingsRowItem(viewModel, context))
        p1.item(content = SettingsSingletons.afterRow)
        p1.item(content = SettingsActionItem(viewModel, settingsCallbacks))
        p1.item(content = SettingsSingletons.afterAction)
        p1.item(content = SettingsBranchItem(0, viewModel))
        p1.item(content = SettingsSingletons.afterBranch)
        // kind 0 routes SettingsMixedItem to its logout-section branch, which needs the view model
        // as state and the callbacks as extra.
        p1.item(content = SettingsMixedItem(viewModel, 0, settingsCallbacks))
        p1.item(content = SettingsSingletons.afterMixed)
        p1.item(content = SettingsSingletons.beforeLogFiles)
        // Emits logFiles.size entries, so an empty list adds none and the list ends with
        // SettingsSingletons.beforeLogFiles; ItemAccessorLambda(1, logFiles) supplies each content
        // type and LogFileItem the row for each index.
        p1.items(logFiles.size, contentType = ItemAccessorLambda(1, logFiles), itemContent = LogFileItem(logFiles))
    }
}
