package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asFlow
import cz.melterel.etd.evmerio.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The timetable's event flows, collected from XmlBaseActivity.onCreate for the activity's
 * lifetime: the log-earlier dialog follows the controller's showAlert while the activity is
 * started, and each number on the event bus opens the SPO dialog on that tab
 * (CollectEarlierLogCoroutine).
 */
suspend fun collectEvents(activity: XmlBaseActivity) = coroutineScope {
    launch { RepeatCollectCoroutine(activity)(this) }
    launch { CollectEarlierLogCoroutine(activity)(this) }
}

/**
 * Near midnight (ScopedViewModel raises its flag at 23:55) the driver is asked about tomorrow's SPO
 * records, unless the timetable was opened for the midnight run already: "understood" switches
 * the SPO filter to tomorrow, the other button does the same and opens the SPO dialog.
 */
suspend fun collectSessionState(activity: XmlBaseActivity) {
    activity.sessionViewModel.state.asFlow().collect { nearMidnight ->
        if (nearMidnight == true && activity.viewModel.xmlData?.isMidnight != true) {
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_midnight_warning, null as ViewGroup?)
            // Not cancelable, so only the two buttons close it.
            val dialog = AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialogView.findViewById<View>(R.id.btnUnderstood)?.setOnClickListener(TomorrowClickListener(dialog, activity))
            dialogView.findViewById<View>(R.id.btn_show_dialog)?.setOnClickListener(TomorrowConfirmClickListener(dialog, activity))
            dialog.show()
        }
    }
}
