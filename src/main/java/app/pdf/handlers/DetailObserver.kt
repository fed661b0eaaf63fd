/*
 * Acts on an untyped update for one of two activities, chosen by kind. With kind 0 the value is a
 * String for a PDFActivity: a non-empty value shows the notification bar with the new-timetable
 * title, an empty one hides it, and null leaves it as it is. Any other kind reads the value as an
 * Int for a MainActivity. When that Int is zero or more, it opens the XML timetable of the view
 * model's pending request and passes the Int as the download value.
 */
package app.pdf.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.pdfactivity.PDFActivity
import app.db.RawQuery
import train.XmlSource

// kind selects which activity this observer updates
class DetailObserver(
    val activity: AppCompatActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a String throws ClassCastException here.
                val s: String? = o as String?
                val activity = activity as PDFActivity
                if (s != null) {
                    if (!s.isEmpty()) {
                        activity.binding.notificationLayout.titleText.text = activity.getText(R.string.new_tjr)
                            activity.binding.notificationLayout.root.visibility = View.VISIBLE
                    } else {
                        activity.binding.notificationLayout.root.visibility = View.GONE
                    }
                }
            }

            else -> {
                // o as Int throws on null or on any non-Int value, so this branch needs an integer
                // to be posted.
                val integer = o as Int
                val activity = activity as MainActivity
                if (integer >= 0) {
                    val c: RawQuery? = activity.mainViewModel.pendingRequest
                    if (c != null) {
                        val ti: TrainInfo = c.trainInfo as TrainInfo
                        val number = ti.number
                        // A pending request whose train has no number opens nothing.
                        if (number != null) {
                            val trainIdentum: Int = number
                            val trainType: String = ti.paIdent
                            val downloadPC: Int = integer
                            // Zero marks the file as local: 0 gives isLocal true and downloadPC 0,
                            // while 5 gives isLocal false and downloadPC 5.
                            val isLocal = (integer == 0)
                            val connectivity = c.connectivity as Connectivity
                            val trainNumberString: String = ti.fileName
                            // A missing transport id is passed as an empty string.
                            val transportID: String = ti.trIdent ?: ""

                            activity.openXml(
                                trainIdentum,
                                trainType,
                                XmlSource.valueOf(connectivity.name),
                                downloadPC,
                                true,
                                isLocal,
                                trainNumberString,
                                transportID,
                                ti.activityType,
                                // a watcher's registration opens the timetable watch-only
                                activity.mainViewModel.connectionState.value?.WillSwap == true
                            )
                        }
                    }
                }
            }
        }
    }
}
