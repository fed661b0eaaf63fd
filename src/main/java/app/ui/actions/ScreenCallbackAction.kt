/*
 * Runs one of five click behaviours chosen by kind, casting train and actions to what that
 * behaviour needs. In kinds 2 to 4, train holds a callback, not a train.
 */
package app.ui.actions

import app.evmerio.TrainInfo
import app.map4.ActivityType
import app.stations.MenuItem2
import app.ui.util.formatGroupedCode
import app.vv.ui.VvDetailItem
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.spo.model.SPOCheckedResponseItem

/**
 * Shared no-argument callback; [kind] selects which captured values are used.
 */
class ScreenCallbackAction(
    private val train: Any?,
    private val kind: Int,
    private val actions: Any?
) : () -> Unit {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val t = train as TrainInfo
                // The side-panel type is set before onXMLClick, so the handler receives the train
                // already marked.
                t.activityType = ActivityType.SIDE_PANEL
                (actions as PaIdentsActions).onXMLClick.invoke(t)
            }
            1 -> {
                val vm = train as GPSComTestViewModel
                vm.connectedState.value = false
                val vm2 = actions as GPSMainScreenViewModel
                // The saved device key is removed before refreshState, so the refresh reads the
                // preferences without it; apply updates the in-memory copy at once and writes to
                // disk later.
                vm2.bluetoothDeviceStorage.preferences.edit().remove("saved_device").apply()
                vm2.refreshState()
            }
            2 -> {
                val item = actions as MenuItem2
                (train as (MenuItem2) -> Unit).invoke(item)
            }
            3 -> {
                val item2 = actions as VvDetailItem
                (train as (Any?) -> Unit).invoke(formatGroupedCode(item2))
            }
            else -> {
                val currentSPOList = actions as List<SPOCheckedResponseItem>
                val nameList = ArrayList<String?>(currentSPOList.size)
                // Keeps the order and any null names, so three items give a three-element list,
                // which the callback receives with true.
                for (element in currentSPOList) nameList.add(element.name)
                (train as (List<String?>, Boolean) -> Unit).invoke(nameList, true)
            }
        }
    }
}
