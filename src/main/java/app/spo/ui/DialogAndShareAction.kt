/*
 * Runs one of three click actions chosen by kind, and target and extra change meaning with it.
 * Kind 0 cancels a dialog, kind 1 opens the detail screen for a trackline, and any other kind
 * shares a log file. Both fields are cast unchecked, so callers must pair each kind with matching
 * objects or the cast throws when the action runs.
 */
package app.spo.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import spo.model.SpoTrackline
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import java.io.File
import java.util.ArrayList

class DialogAndShareAction(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val dialogState = extra as MutableState<Boolean>
                val onConfirm = target as (Boolean) -> Unit
                
                // The callback receives false first, and only then is the dialog hidden.
                onConfirm(false)
                dialogState.value = false
            }
            1 -> {
                val spoTrackline = extra as SpoTrackline
                val context = target as Context
                val intent = Intent(context, SPOXMLDetailActivity::class.java)
                // The detail activity receives a one-item list, and the id is passed in its string
                // form, so id 42 becomes "42".
                val metaDataList = listOf(
                    SPOMetaData(
                        spoTrackline.id.toString(),
                        spoTrackline.name,
                        spoTrackline.validFrom
                    )
                )
                
                // putParcelableArrayListExtra takes an ArrayList, so the read-only list is copied
                // into one.
                intent.putParcelableArrayListExtra("meta_data_list", ArrayList(metaDataList))
                context.startActivity(intent)
            }
            else -> {
                val logFile = target as File
                val context = extra as Context
                
                // A missing file is ignored and nothing is shown to the user.
                if (logFile.exists()) {
                    try {
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared for the app. A file outside that provider's
                        // configured paths makes this call throw.
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            logFile
                        )
                        
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, "App Logs - ${logFile.name}")
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Grants the chosen app temporary read access to the content URI;
                            // without it the receiver cannot open the stream.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        
                        context.startActivity(Intent.createChooser(shareIntent, "Send logs using:"))
                    } catch (e: Exception) {
                        // Any failure while building the URI or starting the chooser is only
                        // printed and logged under the ShareLog tag.
                        e.printStackTrace()
                        Log.d("ShareLog", "shareLogFile: " + e.message)
                    }
                }
            }
        }
    }
}
