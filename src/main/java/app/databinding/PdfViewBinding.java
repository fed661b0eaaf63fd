/*
 * Holds the views of a PDF screen for subclasses: a PDF view, an error text, a Compose view and an
 * included ProgressBinding, all inside a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import databinding.ViewDataBindingBase;

public abstract class PdfViewBinding extends ViewDataBindingBase {

    public static final int EMPTY_FLAGS = 0;
    public final ComposeView composeView;
    public final ProgressBinding xmlTjrBinding;
    public final ConstraintLayout rootLayout;
    public final PDFView pdfView;
    public final TextView errorText;

    public PdfViewBinding(Object exLandProgressLabel, View view, ComposeView composeView,
            ProgressBinding xmlTjrBinding, ConstraintLayout rootLayout, PDFView pdfView, TextView errorText) {
        // Reserves one local observable field slot; the views are stored as given.
        super(1, view, exLandProgressLabel);
        this.composeView = composeView;
        this.xmlTjrBinding = xmlTjrBinding;
        this.rootLayout = rootLayout;
        this.pdfView = pdfView;
        this.errorText = errorText;
    }
}
