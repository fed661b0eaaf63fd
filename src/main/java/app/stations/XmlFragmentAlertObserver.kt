/*
 * Handles alert events for the XML screen. For kind 0, a non-null event freezes or unfreezes the
 * current-row tracking and hands the event's item to the fragment's ReportObligationController. It
 * then hides the confirm button, dismisses the stored dialogs and shows the element chosen by the
 * alert type's ordinal. Finally, the main state's alertLive flag is set. The controller keeps each
 * new dialog in confirmDialog or warningDialog so that the next event can dismiss it.
 */
package app.stations

import android.os.Bundle
import android.view.View
import app.alerts.AlertEvent
import app.alerts.AlertType
import app.dialogs2.AgreementDialogFragment
import app.dialogs2.ReportObligationController
import app.dialogs2.WarningDialogFragment
import app.model.rows.DetailCallbacks as ListSorting
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.row.ColumnName

// Observer callbacks of XMLFragment: kind 0 shows the report obligation UI for a received alert,
// any other kind reads the navigation listener of the main view model.
class XmlFragmentAlertObserver(
    val fragment: XMLFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val f = fragment
                val receivedEvent = value as AlertEvent?
                f.logEvent("Live data uiAlertLiveData $receivedEvent")
                // name is only used for logging and is null when the event, its item or its
                // columns are null.
                val name: ColumnName? = receivedEvent?.item?.columns?.columnName
                f.logEvent("Obligation UI alert received: $name passing to displayReportObligationUI")
                if (receivedEvent != null) {
                    val currentRowManager = f.xmlViewModel.currentRowManager
                    val type = receivedEvent.type
                    if (currentRowManager != null) {
                        // Any type other than NONE freezes the row manager, so setCurrentRow
                        // ignores row changes until an event of type NONE arrives.
                        currentRowManager.frozen = type != AlertType.NONE
                    }
                    val reportObligationController = f.dialogButtonController
                    // rowConfig decides below whether the dialogs sit at the bottom (ASC) or at
                    // the top of the screen.
                    val listSorting = f.xmlViewModel.locationState.rowConfig
                    val item = receivedEvent.item
                    // Without an item nothing is hidden or shown, but alertLive is still updated
                    // below.
                    if (item != null) {
                        reportObligationController.currentItem = item
                        ReportObligationController.log("received ui message:  $receivedEvent")
                        ReportObligationController.log("hideAll called")
                        // Everything is hidden before showing the element for this type, so at
                        // most one is visible afterwards. Dialogs whose show is still pending are
                        // dismissed as well.
                        val button = reportObligationController.confirmButton!!
                        // The report button is hidden for every type and is only shown again by
                        // type 1.
                        button.setVisibility(View.GONE)
                        val confirmDialog = reportObligationController.confirmDialog
                        if (confirmDialog != null) {
                            confirmDialog.dismiss()
                        }
                        val warningDialog = reportObligationController.warningDialog
                        if (warningDialog != null) {
                            warningDialog.dismiss()
                        }
                        // hostFragment must already be set on the controller; otherwise the
                        // assertion throws NullPointerException after the button has been hidden
                        // and the dialogs dismissed.
                        val hostFragment = reportObligationController.hostFragment!!
                        // 0: confirm dialog, 1: report button, 2: alert dialog, 3: nothing shown
                        when (type.ordinal) {
                            0 -> {
                                // currentItem was set from the event's non-null item just above,
                                // so this assertion holds.
                                val stationItem = reportObligationController.currentItem!!
                                val columns = stationItem.columns
                                ReportObligationController.log("displayConfirmDialog called with station: " + columns.columnName.nameText)
                                // 80 is Gravity.BOTTOM, 48 is Gravity.TOP
                                val i = if (listSorting == ListSorting.ASC) 80 else 48
                                // The station's index is passed to the dialog as "idRow".
                                val selectedStation = stationItem.index
                                val nameText = columns.columnName.nameText
                                val agreementDialogFragment = AgreementDialogFragment()
                                val bundle = Bundle()
                                bundle.putInt("position", i)
                                bundle.putInt("idRow", selectedStation)
                                bundle.putString("name", nameText)
                                agreementDialogFragment.setArguments(bundle)
                                // The dialog is stored before it is shown so that the next event's
                                // hide step can dismiss it.
                                reportObligationController.confirmDialog = agreementDialogFragment
                                agreementDialogFragment.controller = reportObligationController
                                // Shown in the host fragment's child fragment manager under a
                                // fixed tag; the type 2 warning dialog uses its own tag.
                                agreementDialogFragment.show(hostFragment.getChildFragmentManager(), "DIALOG_CHOOSE_OBLIGATION_RESULT")
                            }
                            1 -> {
                                ReportObligationController.log("displayButton()")
                                button.setVisibility(View.VISIBLE)
                            }
                            // Same steps as type 0, but with a WarningDialogFragment that is
                            // stored in warningDialog instead.
                            2 -> {
                                val stationItem2 = reportObligationController.currentItem!!
                                val columns2 = stationItem2.columns
                                ReportObligationController.log("displayAlertDialog called with station: " + columns2.columnName.nameText)
                                // 80 is Gravity.BOTTOM, 48 is Gravity.TOP
                                val i2 = if (listSorting == ListSorting.ASC) 80 else 48
                                val selectedStation2 = stationItem2.index
                                val nameText2 = columns2.columnName.nameText
                                val warningDialogFragment = WarningDialogFragment()
                                val bundle2 = Bundle()
                                bundle2.putInt("position", i2)
                                bundle2.putInt("idRow", selectedStation2)
                                bundle2.putString("name", nameText2)
                                warningDialogFragment.setArguments(bundle2)
                                reportObligationController.warningDialog = warningDialogFragment
                                warningDialogFragment.controller = reportObligationController
                                warningDialogFragment.show(hostFragment.getChildFragmentManager(), "DIALOG_ALERT_OBLIGATION_")
                            }
                            // Type 3 leaves everything hidden.
                            3 -> {
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // alertLive is true only for ALERT and false for every other type, even when
                    // the event has no item.
                    if (type == AlertType.ALERT) {
                        f.mainViewModel.mainState.alertLive.value = true
                    } else {
                        f.mainViewModel.mainState.alertLive.value = false
                    }
                }
                return
            }
            else -> {
                val f = fragment
                // Casts the value to Int? and returns with no further effect; a value of any other
                // type throws ClassCastException.
                val intValue = value as Int?
                return
            }
        }
    }
}
