/*
 * On a long click, copies the activity window into a bitmap sized to its decor view through
 * PixelCopy. ScreenshotSaver handles the result on the main looper. Without a screenshotController
 * it only logs.
 */
package app.nightmode.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import app.email.ScreenshotSaver
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment

internal class ScreenshotLongClickListener(
    private val fragment: HeaderFragment,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        fragment.screenshotController?.apply {
            // The controller's value must be an Activity, or this cast throws.
            val activity = this.value as Activity
            val window = activity.window

            val bitmap = Bitmap.createBitmap(
                window.decorView.width,
                window.decorView.height,
                Bitmap.Config.ARGB_8888
            )

            val handler = Handler(activity.mainLooper)

            val onPixelCopyListener = ScreenshotSaver(wrapper = this, bitmap = bitmap)

            PixelCopy.request(window, bitmap, onPixelCopyListener, handler)
            // Set as soon as the copy is requested, before its result arrives.
            fragment.mainViewModel.screenshot = true
        } ?: run { Logger.i("HeaderFragment", "Error - screenshotController is not init") }
        // Returning false leaves the long click unconsumed.
        return false
    }
}
