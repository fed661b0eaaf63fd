package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, [tries] times at most, 20 ms apart (the screen's background work goes on meanwhile). */
fun waitFor(tries: Int = 500, done: () -> Boolean) {
    var n = 0
    while (!done() && n++ < tries) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
