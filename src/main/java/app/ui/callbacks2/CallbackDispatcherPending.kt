/*
 * Routes a numeric case id to one of two cast-and-call actions on owner and p. Case 9 reads the
 * element of owner at the position held in p. Case 16 registers three element descriptors on the
 * builder passed as p. owner and p must already have the types each case casts them to, or the
 * cast throws.
 */
package app.ui.callbacks2

import app.evmerio.Connectivity
import app.evmerio.Train as TrainInfo
import app.pa.ui.TrainFoundAdapter
import app.settings3.SettingsFragment
import app.search.screen.SearchScreenActions
import app.nightmode.ui.HeaderFirebaseMessage
import app.device.BluetoothDeviceDto
import app.spo.ui2.DateFormatter
import app.stations.DelayMode
import app.main3.TrainValidity
import app.search.BaseSearchFragment
import app.search.SearchLabelUtils
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.logger.log
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.pdfactivity.PDFActivity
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
import app.databinding.NotificationButtonsBinding
import app.databinding.SearchFragmentBinding

/**
 * Cases of CallbackDispatcher that are library code with no app caller (a collection's get; a Triple
 * serializer's descriptor). Out of the build.
 */
internal fun callbackDispatcherPending(caseId: Int, owner: Any, p: Any?): Any? {
        // Only ids 9 and 16 are matched; any other id skips both branches and reaches the final
        // return null without touching owner or p.
        when (caseId) {
            9 -> {
                // A null or non-Int p fails this cast before the collection is read.
                val position = p as Int
                val collection = owner as eb.j
                // This is the only case whose result is returned to the caller.
                return collection.e(position)
            }
            16 -> {
                // Both casts run before any descriptor is added, so a wrong builder or serializer
                // type throws with nothing registered.
                val builder = p as ub.a_2
                val serializer = owner as wb.B0_2
                // Elements are registered in the order first, second, third.
                ub.a_2.a(builder, "first", serializer.a.descriptor)
                ub.a_2.a(builder, "second", serializer.b.descriptor)
                ub.a_2.a(builder, "third", serializer.c.descriptor)
                // Case 16 hands back Unit rather than null, so its caller gets a different result
                // from an unmatched id.
                return Unit
            }
        }
        return null
}
