/*
 * Inflates xml_header_d3, writes "old" into two header texts, forces a full rebind and checks that
 * both texts are cleared. It then checks which generated binding class and include binding class
 * the phone and sw600dp variants resolve to.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The timetable's xml_header_d3 header, bound through DataBinderMapperImpl with its included
 * next-station header: a rebind clears the header texts, in both layout variants.
 */
@RunWith(RobolectricTestRunner::class)
class XmlHeaderD3BindingTest {
    /**
     * Shared by both tests: the same layout id picks different generated classes under different
     * qualifiers, and the clearing must hold for each of them.
     */
    private fun inflateAndRebind(): NextStationBinding {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<NextStationBinding>(
            LayoutInflater.from(context), R.layout.xml_header_d3, FrameLayout(context), false)
        binding.firstTextView.text = "old"
        binding.ninthTextView.text = "old"
        // With no variables set, a full rebind evaluates the header expressions to empty text and
        // overwrites the values set by hand.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("", binding.firstTextView.text.toString())
        assertEquals("", binding.ninthTextView.text.toString())
        return binding
    }

    @Test
    fun phoneLayoutBindsTheHeaderAndItsInclude() {
        val binding = inflateAndRebind()
        assertTrue(binding is TrainTableBinding)
        assertTrue(binding.headerBinding is ItemTextBinding)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletLayoutBindsTheHeaderAndItsInclude() {
        val binding = inflateAndRebind()
        assertTrue(binding is NextStationBindingImpl)
        assertTrue(binding.headerBinding is TextView88CopyBinding)
    }
}
