/*
 * Mirrors a touch's press and release onto the view's pressed state and logs each one.
 */
package app.privelor

import android.annotation.SuppressLint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import cz.melterel.etd.zob.ui.ZobActivity

class ButtonTouchListener(val activity: ZobActivity) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // event.action is compared whole, so only plain ACTION_DOWN and ACTION_UP are consumed.
        // Other actions, such as ACTION_MOVE or ACTION_CANCEL, fall through to return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true

                Log.d("Button", "Pressed")
                activity.viewModel
                return true
            }
            MotionEvent.ACTION_UP -> {
                view.isPressed = false
                Log.d("Button", "Released")
                activity.viewModel
                return true
            }
        }
        return false
    }

}
