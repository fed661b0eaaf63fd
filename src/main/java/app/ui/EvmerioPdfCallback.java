/*
 * Runs dependency setup when an activity's context becomes available: kind 0 delegates to the A16
 * activity's injectComponent, and any other kind marks the PDF activity as injected and fetches
 * its generated component.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.pdfdipos.PdfToolbarComponent;
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivityA16;

public final class EvmerioPdfCallback implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public EvmerioPdfCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind 0 expects an XmlTTPActivityA16 owner and any other value a PDFEvmerioActivity. A
        // wrong pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((XmlTTPActivityA16) owner).injectComponent();
                return;
            default:
                PDFEvmerioActivity activity = (PDFEvmerioActivity) owner;
                // The injected flag limits this branch to the first callback per activity;
                // getClass() on the fetched component throws NullPointerException when the
                // component is null.
                if (!activity.injected) {
                    activity.injected = true;
                    ((PdfToolbarComponent) activity.generatedComponent()).getClass();
                }
                return;
        }
    }

}
