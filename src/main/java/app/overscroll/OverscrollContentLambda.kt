package app.overscroll

import drawing.Canvases
import context.Modifier
import runtime.ChangedFlags
import runtime.Composer

/**
 * Restart lambda that calls the canvas composable again with the captured arguments.
 */
class OverscrollContentLambda(
    @JvmField val modifier: Modifier,
    @JvmField val content: (Any?) -> Unit,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit is forced on in the captured flags before update; the flags passed to this
        // call are not used.
        val updatedFlags = ChangedFlags.update(changed or 1)
        Canvases.canvas(modifier, content, composer, updatedFlags)
    }
}
