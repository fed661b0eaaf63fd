package cz.melterel.etd.spo.ui

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.ComposeScreenTest

/**
 * The test SPO screen (J63): it reads the SPO XML of its assets and shows its instructions in the
 * item table (ZstContentLambda kind 4, FormContent's table).
 */
@RunWith(RobolectricTestRunner::class)
class TestSpoScreenTest : ComposeScreenTest<TestSPOActivity>() {
    @Test
    fun screenListsTheInstructionsOfTheAssetXml() {
        screen = Robolectric.buildActivity(TestSPOActivity::class.java).setup()
        awaitText("250828-0007")
        awaitText("250828-0008")
    }
}
