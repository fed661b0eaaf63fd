/*
 * Binds the PDF viewer screen, whose only bound content is an included loading layout. The outer
 * binding has no variables and forwards execution, pending checks and invalidation to that
 * included binding. The constructor maps five slots using the include and id tables, registers the
 * included binding as contained, and requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.github.barteksc.pdfviewer.PDFView;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class PdfViewerBinding extends PdfViewBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    /** Inflates layout/activity_pdfetcsactivity through the binder mapper, as the generated binding does. */
    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached to anything; the layout id
        // selects the binding class that DataBindingUtil returns.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pdfetcsactivity, null, false);
    }

    public PdfViewerBinding(View root) {
        this(root, mapBindings(null, root, 5, includes, viewIndexes));
    }

    private PdfViewerBinding(View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 1 the included loading binding. Slots 2 to 4 are the
        // PDF view, error text and compose button from the id table.
        super(null, root, (ComposeView) bindings[4], (ProgressBinding) bindings[1], (ConstraintLayout) bindings[0], (PDFView) bindings[2], (TextView) bindings[3]);
        if (this.xmlTjrBinding != null) {
            setContainedBinding(this.xmlTjrBinding);
        }
        this.rootLayout.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The included binding runs its pending work on every pass, although this binding's own
        // flags drive no view updates.
        this.xmlTjrBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // True when either this binding or the included one still has pending work.
        return this.xmlTjrBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.xmlTjrBinding.invalidateAll();
        requestRebind();
    }

    static {
        includes = new IncludedLayouts(5);
        // Index 0, the root, holds one include named loading_view whose binding is placed in slot
        // 1.
        includes.setIncludes(0, new String[]{"loading_view"}, new int[]{1}, new int[]{R.layout.loading_view});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.pdfView, 2);
        viewIndexes.put(R.id.tv_error, 3);
        viewIndexes.put(R.id.compose_fab, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
