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
 * Kinds 4-8 of CallbackAdapter (the header fragments,
 * JalvoTroReverseFragment, PDFActivity), moved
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

            8 -> {
                val previousAction = p1 as PdfAction
                val activity = target as PDFActivity
                if (previousAction == ShowEtcsAction) {
                    Logger.userInput("User clicked on button to display ETCS")
                    val chooserDialog = PdfEtcsChooserDialog()
                    chooserDialog.show(activity.supportFragmentManager, "DialogChooseVD")
                    return
                }
                // isFinished is read before it is flipped. When it is false, the PDF view is
                // disabled and orientation is locked, then isFinished and isProcessing become
                // true. When it is true, the view is enabled, rotation follows the sensor, and
                // both become false.
                if (previousAction == LockToggled) {
                    Logger.i(
                        activity.logTag,
                        "ToggleLock: " + activity.getPdfViewModel().isFinished
                    )
                    val isFinished = activity.getPdfViewModel().isFinished
                    (activity.getUiHelper().binding as FragmentPdfBinding).pdfView.setEnabled(isFinished)
                    activity.getUiHelper()
                    val orientation = if (!activity.getPdfViewModel().isFinished) {
                        ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                    activity.setRequestedOrientation(orientation)
                    val viewModel = activity.getPdfViewModel()
                    val newState = !activity.getPdfViewModel().isFinished
                    viewModel.isFinished = newState
                    viewModel.isProcessing.postValue(newState)
                    return
                }
                if (previousAction == OrientationToggled) {
                    activity.getNightMode().toggle()
                    return
                }
                if (previousAction == ReloadAction) {
                    activity.getPdfViewModel().toggleToolbar()
                    return
                }
                if (previousAction == DefaultSpoChoice) {
                    val contact = activity.getPdfViewModel().eventChannel
                    // Both day choices emit 2 on the event channel before selecting the day. Only
                    // the FilterType differs.
                    contact.emit(2)
                    activity.getTrainViewModel().selectDay(FilterType.YESTERDAY)
                    return
                }
                if (previousAction == TomorrowAction) {
                    val contact = activity.getPdfViewModel().eventChannel
                    contact.emit(2)
                    activity.getTrainViewModel().selectDay(FilterType.TOMORROW)
                    return
                }
                // OtherAction does nothing here. Any PdfAction not matched above throws, so a new
                // action type needs its own branch.
                if (previousAction != OtherAction) {
                    throw NoWhenBranchMatchedException()
                }
            }

        }
}
