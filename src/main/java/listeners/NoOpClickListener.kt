package listeners

import android.view.View

/**
 * A click listener that does nothing: the view it is set on takes the click, so the click does not
 * reach the views beneath it.
 */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
