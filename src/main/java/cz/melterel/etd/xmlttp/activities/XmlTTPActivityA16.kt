package cz.melterel.etd.xmlttp.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.RepeatOnLifecycleCoroutine
import kotlinx.coroutines.launch

/** The side-panel timetable screen of the A16 tablets; the list's menu tells it apart by its class. */
class XmlTTPActivityA16 : XmlActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While started, each split ratio of the timetable moves the screen's guideline.
        lifecycleScope.launch { RepeatOnLifecycleCoroutine(this@XmlTTPActivityA16)(this) }
    }
}
