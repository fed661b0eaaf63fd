package app.privelor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.zob.ui.ZobActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The parking-brake force calculator (J67) on the ZOB report screen, opened as the brake panel's
 * button opens it (tag "PriveLorFragment", the last inputs as arguments): the force follows the
 * weight and tilt typed in, and reaches the screen's model.
 */
@RunWith(RobolectricTestRunner::class)
class PriveLorDialogTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<ZobActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        testing.closeDatabase()
    }

    @Test
    fun forceFollowsTheEnteredWeightAndTilt() {
        val intent = Intent(context, ZobActivity::class.java)
            .putExtra("start_station", "Praha").putExtra("end_station", "Beroun")
        controller = Robolectric.buildActivity(ZobActivity::class.java, intent).create().start()
        val activity = controller!!.get()
        val dialog = PriveLorDialog().apply {
            arguments = Bundle().apply { putInt("weight", 0); putInt("tilt", 0) }
        }
        dialog.show(activity.supportFragmentManager, "PriveLorFragment")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        dialog.etWeight.setText("1000")
        dialog.etTilt.setText("10")
        // 1000 t on 10 per mille: 98.1 kN downhill + 25 kN, less than 1.4 x 98.1 = 137.34 kN
        assertEquals("137.34 kN", dialog.tvResult.text.toString())
        assertEquals("137.34 kN", activity.viewModel.liveData.locations.value)
        assertEquals(Pair(1000, 10), activity.viewModel.progress)

        // on 2 per mille the sum wins: 19.62 + 25 kN
        dialog.etTilt.setText("2")
        assertEquals("44.62 kN", dialog.tvResult.text.toString())

        // the close button (DialogClickListener kind 7) dismisses the calculator
        dialog.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
