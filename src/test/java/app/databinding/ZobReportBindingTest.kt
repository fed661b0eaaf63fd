/*
 * Inflates activity_zob and binds it once with no report. It then sets a ZobActivityUIData and
 * checks that the values reach both the screen and its included table in a single
 * executePendingBindings pass. A first report with an empty vehicles text keeps the
 * vehicles-with-brake-off section hidden. A second report, which differs in brake type and
 * vehicles text, shows that section.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zob.data.TextValue
import zob.data.ZobActivityUIData

/**
 * J66: the brake report as ZobActivity shows it — activity_zob built by the binder mapper, the
 * loaded report handed to the binding, and the report's values reaching the screen and its
 * included table in the same pass.
 */
@RunWith(RobolectricTestRunner::class)
class ZobReportBindingTest {
    /**
     * Builds a report in which only the brake type and the vehicles-with-brake-off text vary; the
     * "100 km/h" field is the one the included table is expected to show.
     */
    private fun report(brakeType: String, vehiclesWithBrakeOff: String) = ZobActivityUIData(
        TextValue("1234"), TextValue("01.01.2026"), TextValue("Praha"), TextValue("Kolín"), TextValue("Brno"),
        TextValue(""), TextValue(brakeType), TextValue("0"), TextValue("0"), TextValue("100 km/h"),
        TextValue("300 m "), TextValue("40 n"), null, null, null, TextValue(vehiclesWithBrakeOff), emptyList<Any?>(),
        TextValue("P"), null, TextValue(""), TextValue(""), null, TextValue("Novák"), null, TextValue(""), TextValue(""),
        false, false, null, null,
    )

    @Test
    fun showsTheLoadedReportInTheScreenAndItsTable() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ZobActivityBinding>(
            LayoutInflater.from(context), R.layout.activity_zob, FrameLayout(context), false)
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())

        // The report arrives after the screen is built, as ZobActivity.bindZob assigns it.
        binding.setDetailItem(report("Viz VV", ""))
        // setDetailItem only schedules the work: the binding reports pending bindings until
        // executePendingBindings runs.
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertEquals("Viz VV", binding.tvInfo.text.toString())
        assertEquals("100 km/h", (binding.zobTableBinding as ZobTableBinding).TV50.text.toString())
        // With "Viz VV" and an empty vehicles text, the section stays GONE.
        assertEquals(View.GONE, binding.vehiclesSection.visibility)
        assertFalse(binding.hasPendingBindings())

        binding.setDetailItem(report("TB 0", "2 vozy"))
        binding.executePendingBindings()
        assertEquals("TB 0", binding.tvInfo.text.toString())
        assertEquals(View.VISIBLE, binding.vehiclesSection.visibility)
        assertEquals("2 vozy", binding.vehiclesWithBrakeOffView.text.toString())
    }
}
