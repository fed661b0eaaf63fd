package app.email

import android.app.Activity
import android.graphics.Bitmap
import android.view.PixelCopy
import app.main2.ObjectWrapper
import cz.melterel.etd.model.logger.Logger
import java.io.File

/**
 * Receives the window copy that the timetable header's long press requested and saves it
 * as a PNG in the app's files folder, as screenshot_<millis>.png: the bug report lists those files
 * and the start-up screen deletes them after a day (ObjectWrapper.deleteOldScreenshots).
 */
internal class ScreenshotSaver(
    private val wrapper: ObjectWrapper,
    private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult != PixelCopy.SUCCESS) {
            Logger.i("HeaderFragment", "screenshot failed - PixelCopy result: $copyResult")
            return
        }
        val activity = wrapper.value as Activity
        val file = File(activity.filesDir, "screenshot_" + System.currentTimeMillis() + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Logger.i("HeaderFragment", "screenshot saved: " + file.name)
    }
}
