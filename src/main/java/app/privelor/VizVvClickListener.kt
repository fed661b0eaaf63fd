/*
 * Acts like a back-or-openVV click, but only while tvInfo contains "Viz VV", matched
 * case-sensitively.
 */
package app.privelor

import android.view.View
import cz.melterel.etd.zob.ui.ZobActivity

class VizVvClickListener(val activity: ZobActivity, val isBack: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        if (activity.binding.tvInfo.text.contains("Viz VV", false)) {
            if (isBack) {
                activity.onBackPressed()
            } else {
                activity.openVV()
            }
        }
    }
}
