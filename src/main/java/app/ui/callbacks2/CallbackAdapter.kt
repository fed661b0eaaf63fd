/*
 * Dispatches one shared callback shape, a function taking a single nullable value, to one of many
 * screen updates chosen by an integer kind fixed at construction. Each branch casts the incoming
 * value and the stored target to the types that branch expects, so a mismatched kind, target or
 * value fails with ClassCastException. Branches update bindings, menus, layout guidelines,
 * fragment transactions, list scrolling or view models on the target, and most of them do nothing
 * when the value is null. Any kind without its own branch falls through to forwarding a
 * SearchAction to a BugReportFragment's view model.
 */
package app.ui.callbacks2

import android.view.View
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import app.numeric.BitNumber
import app.search.etDate
import app.search.SearchTabAFragment
import android.content.pm.ActivityInfo
import app.crossing.PdfEtcsChooserDialog
import app.databinding.FragmentPdfBinding
import app.pdf.handlers.DefaultSpoChoice
import app.pdf.handlers.LockToggled
import app.pdf.handlers.OrientationToggled
import app.pdf.handlers.OtherAction
import app.pdf.handlers.PdfAction
import app.pdf.handlers.ReloadAction
import app.pdf.handlers.ShowEtcsAction
import app.pdf.handlers.TomorrowAction
import spo.model.FilterType
import cz.melterel.etd.pdfactivity.PDFActivity
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import app.map4.ActivityType
import app.search.screen.SearchScreenActions
import app.settings3.SettingsFragment
import app.ui.XmlBaseActivity
import app.email.BugReportFragment
import app.email.SearchAction
import app.main3.UserInfo
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.evmerio.R
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.model.network.response2.getHeaderData
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.model.ETDTimetable
import dradera.JalvoTroReverseFragment
import app.nightmode.ui.HeaderData
import app.stations.DelayMode
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.model.Delay

/** Shared callback; [kind] selects which handler is applied to [target]. */
@Suppress("USELESS_CAST", "UNCHECKED_CAST")
class CallbackAdapter(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {

    /**
     * Called with the emitted value; a given instance always takes the same branch because kind
     * never changes after construction.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            9 -> {
                // Kind 9 fills the user header and two navigation menu entries from the UserInfo;
                // a missing header binding only skips the three text views.
                val userData = p1 as UserInfo
                val mainActivity = target as MainActivity
                mainActivity.logDebug("showing user info. User info: $userData")
                val binding = mainActivity.binding
                val versionName = userData.versionName
                val sapId = userData.sapID
                val name = userData.name
                val topBar = binding.mUserInfo
                if (topBar != null) {
                    topBar.userInfoTextView.text = name
                    topBar.sapIdTextView.text = sapId
                    topBar.versionInfoTextView.text = versionName
                }
                val menu = mainActivity.binding.mNavigationView.menu
                // Each menu lookup has its own try, so a failure while setting the user entry
                // still lets the version entry be set, and any exception is discarded. The user
                // title reads as the name followed by the SAP id in parentheses, so a name with id
                // 12345 gives "name (12345)".
                try {
                    val userDataItem = menu.findItem(R.id.userData)
                    if (userDataItem != null) {
                        userDataItem.setTitle("$name ($sapId)")
                    }
                } catch (ignored: Exception) {
                }
                try {
                    val versionItem = menu.findItem(R.id.versionNumber)
                    if (versionItem != null) {
                        // The version is prefixed with three tab-space pairs before it is shown.
                        val formatted = "\t \t \t$versionName"
                        versionItem.setTitle(formatted)
                    }
                } catch (ignored2: Exception) {
                }
            }

            0 -> {
                // Kind 0: a null availability leaves the button text untouched, true shows the
                // regular search label and false shows the offline label.
                val contactAvailable = p1 as Boolean?
                val frag = target as SearchFragment
                if (contactAvailable != null) {
                    if (contactAvailable == true) {
                        frag.binding.btnSearchTrain.text = frag.getString(R.string.search_2)
                    } else {
                        frag.binding.btnSearchTrain.text = frag.getString(R.string.search_offline)
                    }
                }
            }

            1 -> {
                // Kind 1 mirrors the boolean into the settings checkbox; a null value fails the
                // non-null cast.
                val isEnabled = p1 as Boolean
                val fragment = target as SettingsFragment
                fragment.getBinding().firstItem.setGarteTorBox.isChecked = isEnabled
            }

            2 -> {
                // Kind 2 shows or hides the map; a null value or a missing host helper makes it a
                // no-op.
                val show = p1 as Boolean?
                val activity = target as XmlBaseActivity
                if (show != null) {
                    val helper = activity.hostHelper ?: return
                    val showMap = p1 as Boolean
                    // The helper's view must be the Guideline that splits the layout, and its
                    // owner must be the ActivityType; changing guidePercent shifts the split
                    // between the two areas.
                    val view = helper.view as Guideline
                    val mode = helper.owner as ActivityType
                    val hasD3 = helper.isD3Tab
                    if (showMap) {
                        // Show map
                        Log.d("UIMapOpenerCloser", "Show map called")
                        // Outside the D3 tab the map fragment is added before the guideline moves,
                        // while on the D3 tab it is added only afterwards; modes other than the
                        // two listed keep the guideline where it is.
                        if (!hasD3) {
                            Log.d("UIMapOpenerCloser", "is not on D3 initializing map")
                            helper.addMapFragment()
                        }
                        when (mode) {
                            ActivityType.NORMAL_XML -> {
                                Logger.i("MapControl", "Displaying map")
                                val params = view.layoutParams as ConstraintLayout.LayoutParams
                                params.guidePercent = 0.7f
                                view.layoutParams = params
                            }

                            ActivityType.INTEGRATED -> {
                                Logger.i("MapControl", "Displaying map in integrated mode")
                                val params = view.layoutParams as ConstraintLayout.LayoutParams
                                // Orientation 2 is landscape, where the guideline sits at 30
                                // percent. Portrait uses 70 percent, as the plain timetable (NORMAL_XML) does.
                                params.guidePercent = if (view.context.resources.configuration.orientation == 2) 0.3f else 0.7f
                                view.layoutParams = params
                            }

                            else -> {
                            }
                        }
                        if (hasD3) {
                            helper.addMapFragment()
                        }
                    } else {
                        // Hide map
                        val fragmentManager = helper.host as FragmentManager
                        val fragment = fragmentManager.findFragmentByTag("map_fragment_tag")
                        if (fragment != null) {
                            val transaction = fragmentManager.beginTransaction()
                            transaction.remove(fragment)
                            transaction.commit()
                        }
                        Log.d("UIMapOpenerCloser", "Hide map called")
                        if (!hasD3) {
                            Log.d("UIMapOpenerCloser", "is not on D3 closing fragment")
                            val mapFragment = fragmentManager.findFragmentByTag("map_fragment_tag")
                            if (mapFragment != null) {
                                val transaction = fragmentManager.beginTransaction()
                                transaction.remove(mapFragment)
                                transaction.commit()
                            }
                        }
                        // Integrated mode in landscape (orientation 2) moves the guideline to 0
                        // and otherwise to 1; every other mode moves it to 1, which is the layout
                        // edge.
                        when (mode) {
                            ActivityType.INTEGRATED -> {
                                val params = view.layoutParams as ConstraintLayout.LayoutParams
                                params.guidePercent = if (view.context.resources.configuration.orientation == 2) 0f else 1f
                                view.layoutParams = params
                            }

                            else -> {
                                Logger.i("MapControl", "Hiding map")
                                val params = view.layoutParams as ConstraintLayout.LayoutParams
                                params.guidePercent = 1f
                                view.layoutParams = params
                            }
                        }
                    }
                }
            }

            3 -> {
                // Kind 3 accepts only inputs of at most six characters that are all digits:
                // "12345" reaches onSelectTrainNumber, while "12a" or "1234567" does nothing. An
                // empty string passes the digit loop and is forwarded as well.
                val input = p1 as String
                val screenActions = target as SearchScreenActions
                if (input.length <= 6) {
                    for (digit in input) {
                        if (!Character.isDigit(digit)) return
                    }
                    screenActions.onSelectTrainNumber.invoke(input)
                    return
                }
            }

            10 -> {
                // Kind 10 writes the SearchInput's start date into the date field through
                // BitNumber; the binding!! throws NullPointerException if the fragment's binding
                // is null.
                val input = p1 as SearchInput
                val fragment = target as SearchTabAFragment
                val binding = fragment.binding!!
                val dateText = binding.etDate
                BitNumber.bindFormattedDate(dateText, input.dateStart)
            }

            4 -> {
                // Kind 4 reacts to the delay mode. Null changes nothing. GPS first pushes the
                // current ride delay, if there is one, to the header view model and then shows the
                // delay text only when isEnabled is true. MANUAL always hides the text, and any
                // other value leaves visibility as it is.
                val mode = p1 as DelayMode?
                val fragment = target as HeaderFragment
                if (mode != null) {
                    if (mode == DelayMode.GPS) {
                        val delay = fragment.mainViewModel.rideState.delayLive.value as Delay?
                        if (delay != null) {
                            fragment.headerViewModel.postDelay(delay)
                        }
                        // The header view model's showDelay decides, after any GPS delay has been
                        // applied.
                        fragment.binding.tvDelayHeaderFragment.visibility =
                            if (!fragment.headerViewModel.isEnabled) View.GONE else View.VISIBLE
                    } else if (mode == DelayMode.MANUAL) {
                        fragment.binding.tvDelayHeaderFragment.visibility = View.GONE
                    }
                }
            }

            6 -> {
                // Kind 6 forwards non-null header data to the top line binding's GPS status; null
                // is ignored.
                val data = p1 as HeaderData?
                val normalFragment = target as HeaderTopLineFragment
                if (data != null) {
                    normalFragment.binding.setGpsStatus(data)
                }
            }

            5 -> {
                // Kind 5 derives header data from a non-null timetable and stores it as the header
                // view model's loading state value.
                val timetable = p1 as ETDTimetable?
                val fragment = target as HeaderFragmentNormal
                if (timetable != null) {
                    val headerData = timetable.getHeaderData()
                    fragment.headerViewModel.loadingState.value = headerData
                }
            }

            7 -> {
                // Kind 7 scrolls the track list so the item at the given index sits at the start
                // with zero offset. It needs a non-null index, controller, adapter and
                // LinearLayoutManager, and stops silently if any of them is missing.
                val serial = p1 as Int?
                val fragment = target as JalvoTroReverseFragment
                if (serial != null) {
                    val controller = fragment.trackController
                    if (controller != null) {
                        val serialNumber = p1 as Int
                        val adapter = controller.adapter
                        val hasAdapter = adapter != null
                        if (hasAdapter) {
                            val layoutManager = controller.layoutManager as LinearLayoutManager?
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(serialNumber, 0)
                            }
                        }
                    }
                }
            }

            8 -> {
                // Kind 8 compares the PdfAction with == against each handler object in turn; the
                // first match acts and returns.
                val previousAction = p1 as PdfAction
                val activity = target as PDFActivity
                // ETCS display opens the chooser dialog, tagged DialogChooseVD, on the activity's
                // fragment manager.
                if (previousAction == ShowEtcsAction) {
                    Logger.userInput("User clicked on button to display ETCS")
                    val chooserDialog = PdfEtcsChooserDialog()
                    chooserDialog.show(activity.supportFragmentManager, "DialogChooseVD")
                    return
                }
                if (previousAction == LockToggled) {
                    Logger.i(
                        activity.logTag,
                        "ToggleLock: " + activity.pdfViewModel.isFinished
                    )
                    // The lock toggle applies the old isFinished before flipping it. With
                    // isFinished false, the PDF view is disabled and the orientation is locked,
                    // then isFinished becomes true and true is posted to isProcessing. The next
                    // toggle re-enables the view, restores sensor orientation and posts false.
                    val isFinished = activity.pdfViewModel.isFinished
                    (activity.uiHelper.binding as FragmentPdfBinding).pdfView.setEnabled(isFinished)
                    activity.uiHelper
                    val orientation = if (!activity.pdfViewModel.isFinished) {
                        ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                    activity.setRequestedOrientation(orientation)
                    val viewModel = activity.pdfViewModel
                    val newState = !activity.pdfViewModel.isFinished
                    viewModel.isFinished = newState
                    viewModel.isProcessing.postValue(newState)
                    return
                }
                // OrientationToggled toggles night mode and ReloadAction toggles the toolbar.
                if (previousAction == OrientationToggled) {
                    activity.nightMode.toggleNightMode()
                    return
                }
                if (previousAction == ReloadAction) {
                    activity.pdfViewModel.toggleToolbar()
                    return
                }
                // DefaultSpoChoice and TomorrowAction both emit 2 on the event channel and then
                // select yesterday or tomorrow respectively.
                if (previousAction == DefaultSpoChoice) {
                    val contact = activity.pdfViewModel.eventChannel
                    contact.tryEmit(2)
                    activity.trainViewModel.selectDay(FilterType.YESTERDAY)
                    return
                }
                if (previousAction == TomorrowAction) {
                    val contact = activity.pdfViewModel.eventChannel
                    contact.tryEmit(2)
                    activity.trainViewModel.selectDay(FilterType.TOMORROW)
                    return
                }
                // OtherAction does nothing; any other PdfAction throws
                // NoWhenBranchMatchedException.
                if (previousAction != OtherAction) {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Every kind not matched above, including negative numbers and values above 10,
                // forwards its SearchAction to the bug report view model's navigate.
                val state = p1 as SearchAction
                val reportFragment = target as BugReportFragment
                reportFragment.viewModel.navigate(state)
            }
        }
    }
}
