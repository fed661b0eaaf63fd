/*
 * On click, sends the ZobActivity back when isBack is set, and otherwise calls its openVV.
 */
package app.privelor

import android.view.View
import cz.melterel.etd.zob.ui.ZobActivity

class DismissClickListener(val activity: ZobActivity, val isBack: Boolean) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isBack) {
            activity.onBackPressed()
        } else {
            activity.openVV()
        }
    }
}
