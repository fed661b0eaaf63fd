package app.imagepicker

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/**
 * The WELLAVIK screen's "Vše" view shows the chosen SPO PDFs as one document: their pages in order;
 * content that is no PDF gives no document (the screen keeps waiting) rather than a crash.
 */
@RunWith(RobolectricTestRunner::class)
class PdfMergeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun base64(text: String) = Base64.encodeToString(Backend().pdf(text), Base64.DEFAULT)

    @Test
    fun severalPdfsBecomeOneDocumentWithAllTheirPages() {
        val merged = runBlocking { mergePdfContents(context, listOf(base64("SPO 1"), base64("SPO 2"), base64("SPO 3"))) }

        PDDocument.load(Base64.decode(merged, Base64.DEFAULT)).use { assertEquals(3, it.numberOfPages) }
        assertNull(runBlocking { mergePdfContents(context, listOf(base64("SPO 1"), Base64.encodeToString("no pdf".toByteArray(), Base64.DEFAULT))) })
    }
}
