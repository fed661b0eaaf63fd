package app.ui;

import android.content.Context;

import app.context.ContextCallback;
import app.pdf.PdfComponent;
import cz.melterel.etd.pdfactivity.PDFActivity;

public final class ActivityInitAction implements ContextCallback {

    public final int kind;
    public final androidx.appcompat.app.n_2 owner;

    public ActivityInitAction(androidx.appcompat.app.n_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContext(Context context) {
        // kind 0 expects an XmlBaseActivity owner and any other value a PDFActivity. A mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((XmlBaseActivity) owner).injectComponent();
                return;
            default:
                PDFActivity activity = (PDFActivity) owner;
                // The flag limits PDF injection to the first callback.
                if (!activity.injected) {
                    activity.injected = true;
                    ((PdfComponent) activity.generatedComponent()).getClass();
                }
                return;
        }
    }

}
