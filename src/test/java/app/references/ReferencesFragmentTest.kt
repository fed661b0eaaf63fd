/*
 * Checks that ReferencesFragment lists its links and opens the chosen one in a browser, and that
 * HelpFragment shows the bundled help page. Both fragments are put into a plain AppCompatActivity
 * with commitNow, so their views exist as soon as the transaction returns.
 */
package app.references

import android.content.Intent
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.help.HelpFragment
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: the useful links open in the browser, and the help screen shows the offline help page. */
@RunWith(RobolectricTestRunner::class)
class ReferencesFragmentTest {
    @Test
    fun linksOpenInTheBrowserAndHelpIsOffline() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ReferencesFragment()).commitNow()

        val list = activity.findViewById<ListView>(R.id.listViewRefs)!!
        // The list shows exactly the entries returned by getLinks.
        assertEquals(ReferencesFragment.getLinks().size, list.adapter.count)
        assertEquals("RailCo", list.adapter.getItem(1))
        // Clicking the second entry starts an ACTION_VIEW intent, which Robolectric records
        // instead of launching.
        shadowOf(list).performItemClick(1)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.railco.example/", intent.dataString)

        val help = HelpFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, help).commitNow()
        assertEquals("file:///android_asset/napoveda.html", shadowOf(help.binding.mWebView).lastLoadedUrl)
        // The asset must exist in the test build and contain the page's heading.
        assertTrue(activity.assets.open("napoveda.html").reader().readText().contains("<h1>Nápověda</h1>"))
    }
}
