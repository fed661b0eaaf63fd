package app.ui

import app.dialogsection.GuidelineRatio
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16
import dradera.JalvoTroReverseFragment
import ride.RideData

/**
 * Kinds 0 and 2 of ValueCollector (XmlTTPActivityA16's guideline ratio, JalvoTroReverseFragment's scroll
 * to the ride), moved out of it unchanged until those screens are in the build; each then goes back
 * into the when. Out of the build.
 */
internal suspend fun valueCollectorPending(kind: Int, outer: Any?, value: Any?) {
        when (kind) {
            0 -> {
                val ratio : GuidelineRatio = value as GuidelineRatio
                (outer as XmlTTPActivityA16).getBinding().guideline?.setGuidelinePercent(ratio.percent)
            }
            2 -> {
                // A null ride ends the emit without scrolling.
                val ride : RideData = value as RideData? ?: return
                (outer as JalvoTroReverseFragment).trainSidePanelController?.scrollToClosestItem(ride)
            }
        }
}
