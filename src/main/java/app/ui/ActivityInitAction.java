/*
 * Performs one-time injection setup for an activity once its context becomes available, with kind
 * choosing between two owner types. The owner and kind are fixed at construction and read on each
 * callback.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.pdf.PdfComponent;
import cz.melterel.etd.pdfactivity.PDFActivity;

public final class ActivityInitAction implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ActivityInitAction(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((XmlBaseActivity) owner).injectComponent();
                return;
            default:
                // Any kind other than 0 expects a PDFActivity owner; a different owner throws
                // ClassCastException.
                PDFActivity activity = (PDFActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((PdfComponent) activity.generatedComponent()).getClass();
                }
                return;
        }
    }

}
