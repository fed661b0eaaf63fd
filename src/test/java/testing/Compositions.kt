package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Disposes every composition under [root]. Robolectric's activity destroy leaves the window's views
 * attached, so their compositions would stay alive into the next test (and keep Compose from ever
 * being idle there).
 */
fun disposeCompositions(root: View?) {
    if (root is ComposeView) root.disposeComposition()
    if (root is ViewGroup) for (i in 0 until root.childCount) disposeCompositions(root.getChildAt(i))
}

/**
 * Closes a Compose screen: its window's recomposer is stopped as a window detach would stop it
 * (Robolectric's destroy keeps the views attached, and their pending frames would keep later
 * tests' Compose from ever being idle), its compositions are disposed, and it is destroyed.
 */
fun closeComposeScreen(screen: ActivityController<out Activity>?) {
    val recomposer = screen?.get()?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        ?.findViewTreeCompositionContext() as? Recomposer
    disposeCompositions(screen?.get()?.window?.decorView)
    recomposer?.cancel()
    screen?.pause()?.stop()?.destroy()
}

/**
 * The Compose nodes of the first composition under [root] as a user sees them (merged), by their
 * text, once the window has laid them out.
 */
fun composeTexts(root: View): Map<String?, SemanticsNode> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    return composeRoot(root)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .associateBy { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
}

private fun composeRoot(view: View): ViewRootForTest? = when {
    view is ViewRootForTest -> view
    view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
    else -> null
}
