package app.ui.callbacks2

import app.evmerio.Connectivity
import app.evmerio.Train as TrainInfo
import app.pa.ui.TrainFoundAdapter
import app.settings3.SettingsFragment
import app.ui.XmlBaseActivity as ServerMonitorActivity
import app.search.screen.SearchScreenActions
import app.nightmode.ui.HeaderFirebaseMessage
import app.device.BluetoothDeviceDto
import app.spo.ui2.DateFormatter
import dradera.InfoFragment
import app.stations.DelayMode
import norravex.ShowVehicleDetail
import app.home.TrainPdfDialogFragment
import app.main3.TrainValidity
import u8.AdminFragmentHolder
import spo.model.FilterType
import app.search.BaseSearchFragment
import app.search.SearchLabelUtils
import z0.TextFormatter
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.logger.log
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.Delay
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.databinding.NotificationButtonsBinding
import app.databinding.SearchFragmentBinding

/**
 * Cases of CallbackDispatcher that nothing constructs. Out of the build.
 * - 3 ServerMonitorActivity, 8 dradera.InfoFragment, 14 AdminFragmentHolder: screens that exist nowhere.
 * - 10 (navigation to ShowVehicleDetail): that route and its navigation graph exist nowhere.
 * - 11 (TrainPdfDialogFragment's filter): the dialog exists nowhere; its sender ScreenContentLambda is out.
 * - 9 and 16: library code (a collection's get; a Triple serializer's descriptor), no app caller.
 */
internal fun callbackDispatcherPending(caseId: Int, owner: Any, p: Any?): Any? {
        when (caseId) {
            3 -> {
                val isSound = p as Boolean?
                val activity = owner as ServerMonitorActivity
                val speaker = activity.soundSpeaker
                // With no speaker the value is ignored. A null value throws only when a speaker
                // exists.
                if (speaker != null) {
                    val player = speaker.player
                    val shouldPlay = isSound!!
                    log(speaker, "updating status of server sound speaker - sound: $shouldPlay")
                    if (shouldPlay) {
                        log(speaker, "Alert")
                        Logger.i("SoundSpeaker", "Starting mediaplayer")
                        val mp = player.mediaPlayer
                        // Looping is switched on after start, so playback repeats until stop().
                        mp.start()
                        mp.isLooping = true
                        log(speaker, "Server sound speker starts")
                    } else {
                        player.stop()
                        log(speaker, "Server sound speker stops")
                    }
                }
                return Unit
            }
            8 -> {
                val value = p as String?
                val fragment = owner as InfoFragment
                // A null value keeps the previous text.
                if (value != null) {
                    val binding = fragment.getBinding()
                    val text = TextFormatter.format(value)
                    binding.valueText.text = text
                }
                return Unit
            }
            9 -> {
                val position = p as Int
                val collection = owner as eb.j
                // This is the only case whose result is returned to the caller.
                return collection.e(position)
            }
            10 -> {
                val vehicleId = p as String
                val navController = owner as NavHostController
                navController.navigate(ShowVehicleDetail(vehicleId))
                return Unit
            }
            11 -> {
                val filterType = p as FilterType
                val fragment = owner as TrainPdfDialogFragment
                val viewModel = fragment.trainPdfViewModel.value as SPOTrainPDFActivityViewModel
                viewModel.setFilterType(filterType)
                return Unit
            }
            14 -> {
                val isEditing = p as Boolean?
                val holder = owner as AdminFragmentHolder
                // A null value leaves the subnet layout visibility unchanged.
                if (isEditing != null) {
                    val viewModel = holder.adminViewModel.value as AdminViewModel
                    viewModel.isEditSubnetLayoutVisible.postValue(isEditing)
                }
                return Unit
            }
            16 -> {
                val builder = p as ub.a_2
                val serializer = owner as wb.B0_2
                // Elements are registered in the order first, second, third.
                ub.a_2.a(builder, "first", serializer.a.descriptor)
                ub.a_2.a(builder, "second", serializer.b.descriptor)
                ub.a_2.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
        }
}
