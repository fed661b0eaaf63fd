package app.callbacks

import android.content.pm.ActivityInfo
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.crossing.EtcsChooserDialog
import app.crossing.EtcsContentAdapter
import app.map2.MapFragment
import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled
import app.pdf.handlers.PdfAction
import app.settings3.SettingsFragment
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity
import etcs.sync.CollectedETCSData
import etcs.sync.DocumentLoadState
import etcs.sync.DocumentLoadingState
import etcs.sync.Done

/**
 * One class serves several callbacks, and kind picks the branch (R8 merged them). Kind 2: the
 * settings screen shows the stored "highlight the departure" setting on its box. Kind 4: the
 * timetable's ETCS chooser lists the train's downloaded ETCS documents. Kind 9: the map's
 * sound-stop button. Kind 12: NorraVex's list selection. Kind 13: the HV PDF viewer's menu actions (as PDFActivity's CallbackAdapter
 * kind 8). The kinds of screens that are not in the build yet come with their screens.
 */
class ActionDispatcher(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val checked = value as Boolean
                (target as SettingsFragment).getBinding().firstItem.highlightDepartureBox.isChecked = checked
            }
            4 -> {
                val state = value as DocumentLoadState
                val dialog = target as EtcsChooserDialog
                val binding = dialog.binding!!
                // The progress bar shows only while the documents download.
                binding.loadingBar.visibility = if (state is DocumentLoadingState) View.VISIBLE else View.GONE
                if (state is Done<*>) {
                    val data = state.data as CollectedETCSData
                    val adapter = dialog.helper
                    // The adapter is created from the first result; later results replace its items.
                    if (adapter == null) {
                        dialog.helper = EtcsContentAdapter(ArrayList(data.downloadedData), dialog)
                        dialog.layoutManager = LinearLayoutManager(binding.root.context)
                        binding.etcsList.layoutManager = dialog.layoutManager
                        binding.etcsList.adapter = dialog.helper
                    } else {
                        adapter.items = data.downloadedData
                        adapter.notifyDataSetChanged()
                    }
                    // Tracks whose documents could not be downloaded are named, with the button that
                    // downloads them again; with none, the error block is hidden.
                    val failed = data.missingTTPs
                    val shown = if (failed.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.dividerView.visibility = shown
                    binding.errorText.visibility = shown
                    binding.downloadButton.visibility = shown
                    binding.errorText.text = "Nepodařilo se stáhnout dokumentaci pro: " + failed.joinToString(", ")
                }
            }
            9 -> {
                // A train near the own train sounds an alert: the map shows its sound-stop button until
                // the alert ends. A null value leaves the button as it is.
                val alert = value as Boolean? ?: return
                val fragment = target as MapFragment
                fragment.binding.mapControls.fabSoundStop.visibility = if (alert) View.VISIBLE else View.GONE
            }
            // NorraVex's list (FormContent kind 4): the chosen entry becomes the selected value.
            12 -> (target as NorraVexActivityViewModel).selectValue(value as String)
            13 -> {
                val action = value as PdfAction
                val activity = target as PDFEvmerioActivity
                if (action == LockToggled) {
                    // isFinished is the lock state before the toggle: locking disables the PDF view
                    // and fixes the orientation, unlocking enables it and lets the sensor turn it.
                    val viewModel = activity.viewModel
                    val locked = !viewModel.isFinished
                    activity.binding.pdfView.isEnabled = !locked
                    activity.requestedOrientation =
                        if (locked) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    viewModel.isFinished = locked
                    viewModel.isProcessing.value = locked
                } else if (action == OrientationToggled) {
                    activity.getNightMode().toggleNightMode()
                }
            }
        }
    }
}
