package shared

import app.ui.XmlBaseActivity

/**
 * The timetable screen's observer of its end (kind 3, the only one the app builds): a failed
 * registration to the train closes the screen.
 */
class FinishCallbacks(val kind: Int, val activity: XmlBaseActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) activity.finish()
    }
}
