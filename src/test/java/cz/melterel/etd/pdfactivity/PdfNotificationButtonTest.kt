/*
 * Drives the PDF timetable screen's notification panel end to end under Robolectric. Each test
 * signs in against a local stub backend, builds PDFActivity for train 1234 (created and started
 * only), pushes an event into the screen's view model and drains the main looper. It then clicks
 * through the UI and checks the next activity the screen started, with its extras. The first test
 * goes from a header message through the VD chooser to the vehicle list. The second goes from a
 * new brake report message to that report.
 */
package cz.melterel.etd.pdfactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.crossing.ChooseVdDialog
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.map4.UiHeaderNotificationMessage
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.zob.ui.ZobActivity
import dagger.hilt.internal.GeneratedComponentManager
import intents.createPdfIntent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.vv.VVActivity
import testing.waitFor
import stubs.backend.Backend

/**
 * J19 from the PDF timetable: a push of new train documents shows the screen's notification panel,
 * and its button (DialogClickListener 2) opens the VD chooser for the shown train, whose vehicle list row
 * opens the vehicle list; a new brake report's message opens that report (DateActionClickListener 3) and
 * closes the panel.
 */
@RunWith(RobolectricTestRunner::class)
class PdfNotificationButtonTest {
    /**
     * Runs before the property initializers below, because it is declared first, so each test
     * instance starts without a database left open by an earlier test.
     */
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Set by each test; tearDown stops and destroys it only when a test set it and the screen is
     * not already destroyed.
     */
    private var controller: ActivityController<PDFActivity>? = null
    /**
     * JUnit builds a new instance for each test method, so each test gets its own started backend,
     * which tearDown closes.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        backend.close()
        testing.closeDatabase()
    }

    @Test
    fun notificationButtonOpensTheTrainDocumentsChooser() {
        // Sign-in runs to completion before the activity is built, so the screen starts with a
        // session on this backend; the Hilt component comes from the application context.
        runBlocking { testing.signIn((context as GeneratedComponentManager<*>).generatedComponent() as AppComponent, backend) }
        // The transport ID "TR/1154/1234" is the value checked later as the dialog's
        // trainTransportId argument.
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        val activity = controller!!.get()

        // Without the idle, the panel's visibility change posted to the main thread would not have
        // run before the assert.
        activity.pdfViewModel.onEvent(UiHeaderNotificationMessage("Nový VV", "ZOBRAZIT SEZNAM", FirebaseMessageType.UNSPECIFIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.notificationLayout.root.visibility)
        activity.binding.notificationLayout.buttonText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Fails the test if no fragment carries the tag "DialogChooseVD" or if it is another type.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogChooseVD") as ChooseVdDialog
        assertEquals("TR/1154/1234", dialog.requireArguments().getString("trainTransportId"))
        assertTrue(dialog.isAdded)

        // the train's vehicle list, as the backend holds it, opens from its row
        lateinit var list: RecyclerView
        // Polls until the dialog's view exists and its list holds more than two rows; while the
        // view is still null the block returns false and polling continues.
        waitFor {
            list = dialog.view?.findViewById(R.id.rv_vd) ?: return@waitFor false
            (list.adapter?.itemCount ?: 0) > 2
        }
        // The activity is never resumed or shown, so the list is measured and laid out by hand at
        // 1000×1000; without a layout, findViewHolderForAdapterPosition returns null for every
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        // Rows from position 1 onward are searched, skipping position 0. The first row whose
        // documentation button is visible is clicked, and the !! fails if any row in that range
        // was not laid out.
        list.layout(0, 0, 1000, 1000)
        (1 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<Button>(R.id.btn_vv_item_train_documentation)!! }
            .first { it.visibility == View.VISIBLE }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records intents passed to startActivity; a null here fails at component!!.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VVActivity::class.java.name, started.component!!.className)
        // The vehicle list opens the backend's first train statement; 0 is returned if the vv_id
        // extra is missing.
        assertEquals(backend.trainStatements[0].id, started.getLongExtra("vv_id", 0))
    }

    @Test
    fun newBrakeReportMessageOpensThatReport() {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { testing.signIn(graph, backend) }
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        val activity = controller!!.get()

        // the server's push of a new brake report (NEW_ZOB) of the train: report 501
        activity.pdfViewModel.onMessage(FirebaseMessageType.NEW_ZOB, Intent().putExtra("zob_id", 501L))
        shadowOf(Looper.getMainLooper()).idle()
        // The brake report opens from the menu bar's date button, not from the notification's own
        // button.
        activity.binding.menuBar.dateButton.performClick()

        var opened: Intent? = null
        // Polls for up to about 5 s (500 passes, 10 ms each). Once an intent is found,
        // return@repeat skips only the sleep, so the remaining passes just idle the looper and
        // keep the first intent.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = opened ?: shadowOf(activity).nextStartedActivity
            if (opened != null) return@repeat
            Thread.sleep(10)
        }
        assertEquals(ZobActivity::class.java.name, opened!!.component!!.className)
        // 501 is the zob_id put into the pushed message, so the report opened is the one that was
        // announced.
        assertEquals(501L, opened!!.getLongExtra("zob_id", 0))
        // The report is opened for the train's transport ID, the same one passed in the TrainInfo
        // above.
        assertEquals("TR/1154/1234", opened!!.getStringExtra("tr_ident"))
        // Opening the report also hides the notification panel.
        assertEquals(View.GONE, activity.binding.notificationLayout.root.visibility)
    }
}
