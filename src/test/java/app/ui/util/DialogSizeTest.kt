package app.ui.util

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timetable dialogs (station info, sections) take a share of the screen width. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h600dp-mdpi")
class DialogSizeTest {
    class PercentDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireContext())
        override fun onStart() {
            super.onStart()
            setWidthPercent(80)
        }
    }

    @Test
    fun windowTakesThePercentOfTheScreenWidth() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PercentDialog()
        fragment.show(activity.supportFragmentManager, "d")
        shadowOf(Looper.getMainLooper()).idle()
        val attributes = fragment.dialog!!.window!!.attributes
        assertEquals(800, attributes.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, attributes.height)
    }
}
