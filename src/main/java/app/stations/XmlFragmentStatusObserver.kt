/*
 * Updates XMLFragment UI from two status inputs. Case 0 toggles the warning text from a Boolean,
 * and other indexes feed a GpsStatus into the list's scroll helper.
 */
package app.stations

import android.view.View
import gps.GpsStatus
import app.home.XmlListController
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

class XmlFragmentStatusObserver(@JvmField val fragment: XMLFragment, @JvmField val caseIndex: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val it = p1 as Boolean
                fragment.binding.xmlWarningText.visibility = if (it) View.VISIBLE else View.GONE
            }

            else -> {
                val it = p1 as GpsStatus?
                if (it != null) {
                    (fragment.uiController.controller as XmlListController).scrollHelper.apply {
                        // Only BAD and OK are stored in autoScrollState. A move from BAD to OK
                        // schedules a scroll to start with 1000L, OK to OK or OK to BAD schedules
                        // none, and other statuses change nothing.
                        when (it) {
                            GpsStatus.BAD, GpsStatus.OK -> {
                                if (autoScrollState == GpsStatus.BAD && it == GpsStatus.OK) {
                                    scheduleScrollToStart(1000L)
                                }
                                autoScrollState = it
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        return Unit
    }
}
