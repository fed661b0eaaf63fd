package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.Shadows.shadowOf

private fun root(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
}

/**
 * Lets Compose's main dispatcher run again after an earlier test of the process: Robolectric's reset
 * drops the messages it had posted, and it would wait for them (no recomposition, a menu that never
 * opens).
 */
fun resumeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
}

/** The timetable list's floating menu: its clickable nodes by their text or description, after the menu is laid out. */
fun XMLFragment.menu(): Map<String, SemanticsNode> {
    resumeComposeDispatcher()
    // the next frames (a recomposition waits for one)
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val view = binding.composeView
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .associateBy { (it.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString { t -> t.text } +
            (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).joinToString() }
}

/** Opens the floating menu and clicks its entry whose text or description is [entry]. */
fun XMLFragment.clickMenuEntry(entry: String) {
    menu().getValue("Menu").click()
    waitFor { menu().containsKey(entry) }
    menu().getValue(entry).click()
}

fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()
