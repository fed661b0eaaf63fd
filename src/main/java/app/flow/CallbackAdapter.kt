package app.flow

import android.graphics.ColorSpace
import app.pdf.ActivityHolder
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import A4.f_2
import h3.c_2
import q0.i_2

/**
 * Each override casts wrapped to a different type; calling one that does not match wrapped throws
 * ClassCastException.
 */
class CallbackAdapter(private val wrapped: Any) : f_2, c_2, i_2 {
    override fun a(y: Int,) {
        ((wrapped as ActivityHolder).viewModel as PDFActivityViewModel).y = y
    }

    override fun e(d: Double,): Double = (wrapped as ColorSpace.Rgb).oetf.applyAsDouble(d,)

    override fun onSuccess(o: Any?,) {
        @Suppress("UNCHECKED_CAST")
        (wrapped as (Any?) -> Unit)(o,)
    }
}
