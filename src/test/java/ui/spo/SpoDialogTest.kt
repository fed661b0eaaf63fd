package ui.spo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.findViewTreeCompositionContext
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.spo.ui.fragments.StoredSpoTimetable
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The timetable's SPO dialog (J55), opened from the timetable's floating menu "SPO": it lists the
 * timetable's SPO instructions; the driver marks one as not applying (J62: stored as cancelled)
 * and confirms having read them, which stores the acquaintance and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SpoDialogTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }
    private var controller: ActivityController<XmlActivity>? = null
    private var dialog: SPODialogFragment? = null

    @After
    fun tearDown() {
        // the windows' recomposers are stopped as a window detach would stop them (Robolectric's
        // destroy keeps the views attached, and their pending frames would keep later tests'
        // Compose from ever being idle)
        val roots = listOfNotNull(dialog?.dialog?.window?.decorView, controller?.get()?.window?.decorView)
        val recomposers = roots.flatMap { composeViews(it) }.mapNotNull { it.findViewTreeCompositionContext() as? Recomposer }
        roots.forEach { testing.disposeCompositions(it) }
        recomposers.forEach { it.cancel() }
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private fun composeViews(view: View): List<ComposeView> = when (view) {
        is ComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper, frames included (the dialog's lists compose their rows when laid out), until [done]. */
    private fun waitFor(done: () -> Boolean) {
        var tries = 0
        while (!done() && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The dialog's semantics nodes, merged as a user sees them, after its window is drawn once (Compose
     * lays out on drawing, which the paused looper never does by itself).
     */
    private fun nodes(): List<SemanticsNode> {
        val decor = dialog!!.dialog!!.window!!.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return composeRoot(decor)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /** The timetable's floating menu: its clickable nodes by their text or description, once laid out. */
    private fun menuEntries(fragment: XMLFragment): Map<String, SemanticsNode> {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = fragment.binding.composeView
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .associateBy { it.text() + (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).joinToString() }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    @Config(qualifiers = "w900dp-h900dp")
    fun dialogMarksARecordCancelledAndConfirmsReading() {
        controller = StoredSpoTimetable.open(context)
        val activity = controller!!.get()
        val spo = activity.spoViewModel
        waitFor { spo.hasIntent }

        // the driver opens the timetable's floating menu and picks "SPO" (the dialog on tab 1)
        val menu = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        click(menuEntries(menu).getValue("Menu"))
        waitFor { menuEntries(menu).containsKey("SPO") }
        click(menuEntries(menu).getValue("SPO"))
        waitFor { activity.supportFragmentManager.findFragmentByTag("spo_dialog") != null }
        dialog = activity.supportFragmentManager.findFragmentByTag("spo_dialog") as SPODialogFragment
        assertEquals(1, dialog!!.requireArguments().getInt("initial_tab"))
        waitFor { nodes().any { it.text().contains("250828-0008") } }
        val texts = nodes().map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("250828-0007  Úvaly – Klánovice") })
        // each record shows its validity: the first one today (its start and end), daily 08:00–10:00
        val day = java.time.LocalDate.now()
        assertTrue(texts.toString(), texts.containsAll(listOf("${day.dayOfMonth}.${day.monthValue}.\n06:00", "${day.dayOfMonth}.${day.monthValue}.\n22:00", "08:00", "10:00")))

        // J62: the first instruction does not apply: it is stored as cancelled
        click(nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        assertEquals(false, spo.spoCancelled.state.value["250828-0007"])
        waitFor { runBlocking { spo.cancelledRepository!!.getAll() }.isNotEmpty() }
        assertEquals(listOf("250828-0007"), runBlocking { spo.cancelledRepository!!.getAll() }.map { it.instructionId })

        // J55: reading confirmed (the list was seen to its end): both are acquainted, the dialog closes
        waitFor { spo.scrolled.value }
        click(nodes().first { it.text().contains("Potvrdit seznámení") })
        waitFor { runBlocking { spo.acquaintedController.getAcq().first() }.size == 2 }
        assertEquals(setOf("250828-0007", "250828-0008"), runBlocking { spo.acquaintedController.getAcq().first() }.map { it.name }.toSet())
        waitFor { activity.supportFragmentManager.findFragmentByTag("spo_dialog") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("spo_dialog"))
    }
}
