/*
 * Inflates the GPS delay test layouts through DataBindingUtil under the app theme and checks which
 * generated binding class each layout resolves to. It also checks that the close icons get
 * drawables and that the third label stays empty. The landscape test inflates the same layout id
 * under the "land" qualifier, where a different binding type is expected.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The GPS delay test layouts built by the binder mapper's cases, in portrait and landscape. */
@RunWith(RobolectricTestRunner::class)
class GpsDelayTestBindingTest {
    /**
     * Every binding this returns has already run its pending bindings once, so the asserts see the
     * bound state rather than the bare inflated views.
     */
    private fun inflate(layout: Int): ViewDataBinding {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.AppTheme)
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, FrameLayout(context), false)!!
            .also { it.executePendingBindings() }
    }

    @Test
    fun portraitCardShowsCloseIcons() {
        val binding = inflate(R.layout.fragment_gps_delay_test) as FragmentGarteTorTestBinding
        assertNotNull((binding.imageFirst as ImageView).drawable)
        assertNotNull((binding.imageSecond as ImageView).drawable)
        assertEquals("", binding.labelThird.text.toString())
        // The second layout id must resolve to the implementation class GarteTorTestBindingImpl,
        // not only to some ViewDataBinding.
        assertTrue(inflate(R.layout.gps_delay_test) is GarteTorTestBindingImpl)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeCardShowsCloseIcons() {
        val binding = inflate(R.layout.fragment_gps_delay_test) as GarteTorTestBinding
        assertNotNull((binding.imageSecond as ImageView).drawable)
    }
}
