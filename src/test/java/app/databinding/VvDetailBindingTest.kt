/*
 * Binds a VvDetailItem to the vehicle list's detail card and checks that the brake system and
 * highest speed go through their format strings. The vehicle's type, number and code land in the
 * card as plain texts.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.vv.ui.VvDetailItem
import app.vv.ui.VvVehicleInfo
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The vehicle list's detail card (activity_vv_item_list_detail), bound through DataBinderMapperImpl:
 * the vehicle's values and titles land in the card, a type with a number in it is set superscript.
 */
@RunWith(RobolectricTestRunner::class)
class VvDetailBindingTest {
    @Test
    fun theDetailCardShowsTheVehicle() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<DetailScreenBinding>(
            LayoutInflater.from(context), R.layout.activity_vv_item_list_detail, FrameLayout(context), false)
        // VvVehicleInfo's 7, "Eas5" and "Eas" appear in contactEmail, contactName and
        // contactPhone, while "P" and "100" fill the brake and speed strings.
        binding.presenter = VvDetailItem(VvVehicleInfo(7, "vůz", "Eas5", "G", "Eas", false),
            "100", "22 t", "4", "14 m", "P", "ano", null)
        // invalidateAll marks every expression dirty, so the next executePendingBindings rebinds
        // the whole card and not only what the presenter setter flagged.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.actual_brake_system_vv_detail, "P"), binding.additionalInfo.text.toString())
        assertEquals(context.getString(R.string.highest_speed_vv_detail, "100"), binding.serviceCount.text.toString())
        assertEquals("Eas", binding.contactPhone.text.toString())
        assertEquals("7", binding.contactEmail.text.toString())
        assertEquals("Eas5", binding.contactName.text.toString())
    }
}
