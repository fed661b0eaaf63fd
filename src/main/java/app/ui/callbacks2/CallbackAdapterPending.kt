package app.ui.callbacks2

import android.content.pm.ActivityInfo
import android.util.Log
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.crossing.PdfEtcsChooserDialog
import app.databinding.FragmentPdfBinding
import app.email.BugReportFragment
import app.email.SearchAction
import app.main3.UserInfo
import app.map4.ActivityType
import app.nightmode.ui.HeaderData
import app.numeric.BitNumber
import app.pdf.handlers.DefaultSpoChoice
import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled
import app.pdf.handlers.OtherAction
import app.pdf.handlers.PdfAction
import app.pdf.handlers.ReloadAction
import app.pdf.handlers.ShowEtcsAction
import app.pdf.handlers.TomorrowAction
import dradera.JalvoTroReverseFragment
import app.search.screen.SearchScreenActions
import app.settings3.SettingsFragment
import spo.model.FilterType
import app.stations.DelayMode
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.model.Delay
import cz.melterel.etd.xmlttp.model.ETDTimetable

/**
 * Kinds 4-7 of CallbackAdapter (the header fragments,
 * JalvoTroReverseFragment), moved
 * out of it until their screens are in the build; each then goes back into the when. Out of the build.
 */
internal fun callbackAdapterPending(kind: Int, target: Any, p1: Any?) {
        when (kind) {
            4 -> {
                val mode = p1 as DelayMode?
                val fragment = target as HeaderFragment
                // A null mode, or any mode other than GPS and MANUAL, leaves the delay view
                // unchanged.
                if (mode != null) {
                    if (mode == DelayMode.GPS) {
                        val delay = fragment.getMainViewModel().delayState.delay.value as Delay?
                        if (delay != null) {
                            fragment.getHeaderViewModel().setDelay(delay)
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE. The header view model's showDelay
                        // decides, after any GPS delay has been applied.
                        fragment.getBinding().tvDelayHeaderFragment.visibility =
                            if (!fragment.getHeaderViewModel().showDelay) 8 else 0
                    } else if (mode == DelayMode.MANUAL) {
                        fragment.getBinding().tvDelayHeaderFragment.visibility = 8
                    }
                }
            }

            5 -> {
                val timetable = p1 as ETDTimetable?
                val fragment = target as HeaderFragmentNormal
                // A null timetable keeps the previous header data.
                if (timetable != null) {
                    val headerData = android.support.v4.media.session.a_2.E(timetable)
                    fragment.getViewModel().headerData.value = headerData
                }
            }

            6 -> {
                val data = p1 as HeaderData?
                val normalFragment = target as HeaderTopLineFragment
                if (data != null) {
                    normalFragment.getBinding().setHeaderData(data)
                }
            }

            7 -> {
                val serial = p1 as Int?
                val fragment = target as JalvoTroReverseFragment
                // Scrolling happens only when the value is non-null and the controller has both an
                // adapter and a layout manager. The item is placed at the start with zero offset.
                if (serial != null) {
                    val controller = fragment.trackController
                    if (controller != null) {
                        val serialNumber = p1 as Int
                        val adapter = controller.adapter
                        val hasAdapter = adapter != null
                        if (hasAdapter) {
                            val layoutManager = controller.layoutManager
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(serialNumber, 0)
                            }
                        }
                    }
                }
            }

        }
}
