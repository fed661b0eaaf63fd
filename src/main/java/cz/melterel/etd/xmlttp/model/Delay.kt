/*
 * Stores a deviation from schedule as a delay-or-lead flag plus unsigned milliseconds, and derives
 * a signed value, a type and a header label.
 */
package cz.melterel.etd.xmlttp.model

import app.nightmode.ui.DelayData
import cz.melterel.etd.evmerio.R

data class Delay (val delay:Boolean, val millis:Int) {
    val signedMillis get() = if(delay) millis else -1 * millis

    val delayHeaderUIData: DelayData get() {

        val minutes = if (millis <= 0) 0 else millis / 60000

        val sb = StringBuilder()
        val color: Int
        // Zero minutes shows "+" even for a lead, and a delay of 150000 ms gives "+0 h 2 min".
        if (delay || minutes == 0) {
            sb.append("+")
            color = R.color.color_delay
        } else {
            sb.append("-")
            color = R.color.colorGreenDark
        }

        sb.append("${minutes / 60} h ${minutes % 60} min")
        return DelayData(sb.toString(), color)
    }

    val delayType : DelayType get() = if(delay) DelayType.DELAY else DelayType.LEAD
}
