/*
 * Shows CamDialogFragment over a bare FragmentActivity, with a local CameraServer that checks the
 * sign-in, and polls the main looper until the stream shows. With matching credentials, the image
 * view must hold a bitmap and the server must have seen one request. With a refused sign-in, the
 * image view must stay empty.
 */
package app.camera

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cz.melterel.etd.xmlttp.entity.RowXmlItemStation.CameraData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraServer

/** J53: the station camera view shows the stream of the camera that the station row names. */
@RunWith(RobolectricTestRunner::class)
class CamDialogFragmentTest {

    /** A station camera as the timetable rows name it (RowFactory.getDefaultCameras). */
    private val camera = CameraData("http://203.0.113.10:8080/video1s2.mjpg", "viewer", "CAMERA_PASSWORD")

    /**
     * Idling once commits the show transaction, so the fragment's views exist when it is returned.
     */
    private fun show(camera: CameraData): CamDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CamDialogFragment.newInstance(camera)
        dialog.show(activity.supportFragmentManager, "CamDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Returns quietly after 10 s without the condition, leaving the failure to the assertion that
     * follows each call.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun streamOfTheRowsCameraIsShown() {
        // use closes the server even when an assertion fails.
        CameraServer(camera.user, camera.password).start().use { server ->
            val dialog = show(camera)
            waitFor { dialog.imageView.drawable is BitmapDrawable }
            assertTrue(dialog.imageView.drawable is BitmapDrawable)
            // the setting sent the row's fixed address to this machine, with the camera's sign-in
            assertEquals("/video1s2.mjpg ${camera.user}", server.requests.single())
        }
    }

    @Test
    fun refusedSignInShowsNoPicture() {
        CameraServer(camera.user, "other").start().use { server ->
            val dialog = show(camera)
            waitFor { server.requests.isNotEmpty() }
            // One more idle lets any work posted after the request run before the image view is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, dialog.imageView.drawable)
        }
    }
}
