/*
 * Abstract binding for a PDF screen that holds the PDF viewer, an error text, a Compose view for
 * the floating button, the root constraint layout and two included sub-bindings; the constructor
 * only stores what it is given in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import databinding.ViewDataBindingBase;

public abstract class BasePdfBinding extends ViewDataBindingBase {
    public static final int NO_ID;
    /**
     * Included layouts are held as binding objects of their own, not as plain views.
     */
    public final ProgressBinding includedStation;
    public final TextView errorMessage;
    public final NotificationButtonsBinding loadingPanel;
    public final ComposeView fabCompose;
    public final ConstraintLayout rootLayout;
    public final PDFView pdfView;

    static {
        NO_ID = 0;
    }

    /**
     * Arguments arrive as fabCompose, rootLayout, includedStation, pdfView, errorMessage,
     * loadingPanel, which differs from the field order, so subclasses must pass them in this
     * order.
     */
    public BasePdfBinding(final Object containingBinding, final View root, final ComposeView fabCompose, final ConstraintLayout rootLayout, final ProgressBinding includedStation, final PDFView pdfView, final TextView errorMessage, final NotificationButtonsBinding loadingPanel) {
        super(2, root, containingBinding);
        this.fabCompose = fabCompose;
        this.rootLayout = rootLayout;
        this.includedStation = includedStation;
        this.pdfView = pdfView;
        this.errorMessage = errorMessage;
        this.loadingPanel = loadingPanel;
    }
}
