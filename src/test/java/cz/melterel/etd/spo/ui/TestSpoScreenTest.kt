package cz.melterel.etd.spo.ui

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The test SPO screen (J63): it reads the SPO XML of its assets and lists its instructions. */
@RunWith(RobolectricTestRunner::class)
class TestSpoScreenTest {
    @Test
    fun screenListsTheInstructionsOfTheAssetXml() {
        val activity = Robolectric.buildActivity(TestSPOActivity::class.java).setup().get()
        val viewModel = activity.viewModelLazy.value
        var ids: List<String> = emptyList()
        repeat(300) {
            if (ids.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
                ids = viewModel.items.value.map { it.instructionId }
                Thread.sleep(10)
            }
        }
        assertEquals(listOf("250828-0007", "250828-0008"), ids)
    }
}
