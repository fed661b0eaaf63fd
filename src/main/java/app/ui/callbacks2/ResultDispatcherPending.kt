package app.ui.callbacks2

import android.app.AlertDialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.bluetooth.BluetoothDialogFragment
import app.map2.MapFragment
import app.colors.ColorUtils
import app.daynight.DayNightPeriod
import app.evmerio.TrainInfo
import app.dispatch.TaskDispatcher
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.RailItem
import app.navigation.TrainIntents
import app.search.SearchTabBFragment
import app.settings3.SettingsFragment
import app.utils.ResultUtils
import app.xmllist.XmlListViewModel
import app.home.XmlListController
import zob.data.ZobActivityUIData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.network.response2.getHeaderNextStationData
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.zob.ui.ZobActivity

/**
 * Kinds of ResultDispatcher that nothing constructs. Out of the build.
 * - 3 (HeaderFragment, the ride's row): HeaderFragmentViewModel.postRow does its station part; its speed
 *   part reads a row's brake speed text (no row holds one) in NORMAL_XML only.
 * - 8 (a train's screen from a Context): TrainIntents exists nowhere, and which of the train's XML or PDF
 *   intents it stands for is not shown.
 */
internal fun resultDispatcherPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            3 -> {
                val activity = value as RailItem?
                val fragment = target as HeaderFragment
                if (activity != null) {
                    val headerViewModel = fragment.headerViewModel
                    headerViewModel.nextStationData.i(getHeaderNextStationData(activity.linkedStation))
                    headerViewModel.headerMode.i(activity.stationType)
                    // Speed fields are only rewritten in NORMAL_XML mode. The " L" suffix is
                    // stripped, e.g. "80 L" becomes "80", and the second field is cleared.
                    if (fragment.mainViewModel.activityType == ActivityType.NORMAL_XML) {
                        val speedText = activity.brake?.getSpeedText() ?: ""
                        (fragment.binding.speedLayout.payload as TextView).setText(speedText.replace(" L", ""))
                        (fragment.binding.speedLayout.extra as TextView).setText("")
                    }
                }
            }
            8 -> {
                val train = value as TrainInfo
                val context = target as Context
                context.startActivity(TrainIntents.createTrainIntent(context, train))
            }
        }
}
