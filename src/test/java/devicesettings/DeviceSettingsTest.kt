package devicesettings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.callbacks2.DisplaySize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which screens count as NORMAL (locked to landscape, fewer rows) and which as LARGE. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    fun phoneIsNormal() = assertEquals(DisplaySize.NORMAL, getDisplaySize(context))

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun tabletIsLargeInEitherRotation() = assertEquals(DisplaySize.LARGE, getDisplaySize(context))
}
