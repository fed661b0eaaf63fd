/*
 * Acts as a one-argument callback whose integer kind picks both the target's type and how the
 * passed value is used. Each branch casts target and value to the types it expects and acts on
 * that screen, for example showing a dialog, updating header and settings views, starting an
 * activity for a train, connecting a Bluetooth device or re-sorting a timetable list. Several
 * kinds skip a null value; those that cast to a non-null type or apply !! throw on null instead.
 * Any kind without its own branch binds activity data to the target.
 */
package app.ui.callbacks2

import android.view.View
import android.content.Context
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.model.network.response2.getHeaderNextStationData
import intents.createPdfIntent
import app.map4.ActivityType
import app.model.rows.RailItem
import android.widget.TextView
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import androidx.core.content.ContextCompat
import app.daynight.DayNightPeriod
import app.map2.MapFragment
import app.utils.ResultUtils
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.vv.VVActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.settings3.SettingsFragment
import zob.data.ZobActivityUIData
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.zob.ui.ZobActivity
import android.bluetooth.BluetoothDevice
import app.bluetooth.BluetoothDialogFragment
import android.app.AlertDialog
import app.evmerio.TrainInfo
import app.norravex.ui.NorraVexScreenCallbacks
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import app.search.SearchTabBFragment
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import app.databinding.SearchFormBinding
import android.os.Handler
import android.os.Looper
import app.dispatch.TaskDispatcher
import app.model.rows.DetailCallbacks
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

class ResultDispatcher(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val locked = value as Boolean?
                val fragment = target as SearchFragment
                // The dialog shows only when the value is true; null and false do nothing. Its OK
                // button just closes it.
                if (locked != null && locked) {
                    AlertDialog.Builder(fragment.requireContext()).setTitle("Vyhledávání v HV")
                        .setMessage("Vyhledání probíhá v HV")
                        .setPositiveButton("OK") { _, _ -> }
                        .show()
                }
            }
            2 -> {
                val locked = value as Boolean?
                val activity = target as VVActivity
                // A null value leaves the detail state unchanged.
                locked?.let { activity.uiController.setDetailExpanded(it) }
            }
            4 -> {
                val locked2 = value as Boolean
                val fragment = target as HeaderTopLineFragment
                // The log line is written on every call, but the notifications are cleared and the
                // panel hidden only when the value is true; the panel flag is posted, so it may
                // apply after this call returns.
                fragment.logMessage("Closing notification panel with zob/vv")
                if (locked2) {
                    fragment.headerViewModel.selectedNotification.setValue(null)
                    fragment.mainViewModel.notificationPanel.openedNotification.setValue(null)
                    fragment.mainViewModel.notificationPanel.panelVisible.postValue(false)
                }
            }
            3 -> {
                val activity = value as RailItem?
                val fragment = target as HeaderFragment
                if (activity != null) {
                    val headerViewModel = fragment.headerViewModel
                    headerViewModel.packetState.postValue(getHeaderNextStationData(activity.linkedStation))
                    headerViewModel.statusState.postValue(activity.stationType)
                    // Only for the NORMAL_XML activity type is the speed text shown, with " L"
                    // removed, e.g. "80 L" becomes "80"; a missing column gives an empty text, and
                    // the second speed text is cleared there.
                    if (fragment.mainViewModel.activityType == ActivityType.NORMAL_XML) {
                        val speedText = activity.column?.speedText ?: ""
                        (fragment.binding.speedLayout.speedText as TextView).setText(speedText.replace(" L", ""))
                        (fragment.binding.speedLayout.rSpeedText as TextView).setText("")
                    }
                }
            }
            8 -> {
                val train = value as TrainInfo
                val context = target as Context
                // Starts the activity described by createPdfIntent for this train, using the
                // target as the context.
                context.startActivity(createPdfIntent(context, train))
            }
            5 -> {
                val enabled = value as Boolean
                val viewModel = target as SettingsFragmentViewModel
                viewModel.setAutomaticDayNight(enabled)
            }
            9 -> {
                val train = value as TrainInfo
                val vm = target as SearchFragmentViewModel
                vm.downloadTimetable(train, true)
            }
            7 -> {
                val device2 = value as BluetoothDevice
                val fragment = target as BluetoothDialogFragment
                fragment.viewModel.connect(device2)
            }
            1 -> {
                val isAutomatic = value as Boolean
                val fragment = target as SettingsFragment
                val binding = fragment.getBinding().fifthItem
                binding.checkOne.setChecked(isAutomatic)
                binding.buttonOne.setEnabled(isAutomatic)
                binding.buttonTwo.setEnabled(isAutomatic)
                // The settings row mirrors the automatic day/night flag: e.g. false unchecks the
                // box, disables both buttons, labels them "Vypnuto" in colorPrimary and shows the
                // off text under both; true checks it, enables them as "Nastavit" in textButton
                // and refreshes the day and night time labels.
                val textColorId = if (isAutomatic) R.color.textButton else R.color.colorPrimary
                if (isAutomatic) {
                    binding.buttonOne.setText("Nastavit")
                    binding.buttonTwo.setText("Nastavit")
                } else {
                    binding.buttonOne.setText("Vypnuto")
                    binding.buttonTwo.setText("Vypnuto")
                }
                binding.buttonOne.setTextColor(ContextCompat.getColor(fragment.requireContext(), textColorId))
                binding.buttonTwo.setTextColor(ContextCompat.getColor(fragment.requireContext(), textColorId))
                if (isAutomatic) {
                    fragment.updateTimeLabel(DayNightPeriod.DAY)
                    fragment.updateTimeLabel(DayNightPeriod.NIGHT)
                } else {
                    fragment.getBinding().fifthItem.labelOne.setText(fragment.getString(R.string.settings_automatic_mode_off_2))
                    fragment.getBinding().fifthItem.labelTwo.setText(fragment.getString(R.string.settings_automatic_mode_off_2))
                }
            }
            6 -> {
                val locked = value as Boolean?
                val fragment2 = target as MapFragment
                if (locked != null) {
                    // The lock button shows a closed lock when the value is true and an open one
                    // when false; a missing mapDrawer throws, since !! is applied.
                    val mapDrawer = fragment2.mapDrawer!!
                    (mapDrawer.extra as FloatingActionButton).setImageResource(
                        if (locked) R.drawable.ic_lock_icon_xml else R.drawable.ic_lock_icon_open_xml)
                }
            }
            12 -> {
                val locked = value as Boolean?
                val activity = target as PDFActivity
                // A null value changes nothing; true and false each request a different screen
                // orientation and last set the map's visibility to that value.
                locked?.let { enabled ->
                    activity.setRequestedOrientation(if (enabled) 6 else 4)
                    if (ResultUtils.isLargeDisplay(activity)) activity.sheetHelper?.setMapVisible(false)
                    activity.sheetHelper?.setMapVisible(enabled)
                }
            }
            13 -> {
                val fragment = target as SearchTabBFragment
                // The callback's value is not read; the state comes from the view model, and an
                // unset online flag counts as offline.
                val locked2 = fragment.searchViewModel.isOnline.value as Boolean? ?: false
                // The no-internet text shows only when offline and the result is Empty.
                val isVisible = !locked2 && fragment.searchViewModel.results.result.value == SearchResult.Empty
                val toInt = if (isVisible) 1 else 0
                val binding = fragment.binding!!
                // E.g. offline with an Empty result: the no-internet text shows, the first button
                // is disabled and the refresh button is hidden; online, the text is gone, the
                // button enabled and refresh shown.
                binding.tvNoInternet.setVisibility(if (toInt != 0) View.VISIBLE else View.GONE)
                val binding2 = fragment.binding!!
                binding2.buttonFirst.setEnabled(locked2)
                val binding3 = fragment.binding!!
                binding3.errorInclude.btnRefresh.setVisibility(if (locked2) View.VISIBLE else View.GONE)
            }
            10 -> {
                val callbacks = value as DetailCallbacks?
                val fragment = target as XMLFragment
                val uiController = fragment.uiController
                // A null value throws here, before anything is updated.
                val row = callbacks!!
                val listController = uiController.controller
                // The list is only updated when its rows are bound. The held order below is set
                // either way, so the value is kept without a list.
                if (listController.boundAdapter != null) {
                    val xmlListViewModel = listController.xmlViewModel.locationState
                    xmlListViewModel.rowConfig = row
                    // A task of kind 5 on this controller runs on the main thread about one second
                    // later.
                    Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(5, listController), 1000L)
                    // The rows are bound again in the new order.
                    listController.sort(row)
                }
                fragment.mainViewModel.timetableManager.sortOrder.value = row
            }
            11 -> {
                val text = value as String
                val callbacks = target as NorraVexScreenCallbacks
                // The text is forwarded unchanged to the screen's text-change callback.
                callbacks.onTextChange.invoke(text)
            }
            else -> {
                // Every kind not listed above arrives here, and a null value throws before
                // binding.
                val data = value as ZobActivityUIData?
                val activity = target as ZobActivity
                activity.bindZob(data!!)
            }
        }
    }
}

// The admin train tab's names (kind 13): its view model is the activity's AdminViewModel, whose
// result is the online flag; its search by train holds the result; tv_no_internet is bound as textNotFound.
private val SearchTabBFragment.searchViewModel get() = viewModel
private val cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel.isOnline get() = result
private val cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel.results get() = roleController
private val SearchFormBinding.tvNoInternet get() = textNotFound
