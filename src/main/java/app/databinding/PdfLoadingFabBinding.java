/*
 * Same arrangement as the plain PDF loading binding, with one extra view: the table has six slots,
 * and the view with id compose_fab takes slot 5 after the header, PDF view and error text at 2 to
 * 4. No variables exist, so setVariable reports every id as unhandled, and each binding pass only
 * forwards to the included loading view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class PdfLoadingFabBinding extends ContainerBinding {
    public static final IncludedLayouts includes;
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.includedLayout.executePendingBindings();
    }

    /**
     * Pending work is reported when this binding's own flags are nonzero or when the included
     * loading view still has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag value 2 marks a full refresh; any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            this.dirtyFlags = 2;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    public PdfLoadingFabBinding(Object obj, View view, ProgressBinding loadingViewBinding, ConstraintLayout constraintLayout) {
        super(obj, view, loadingViewBinding, constraintLayout);
    }

    static {
        IncludedLayouts bindingConfig = new IncludedLayouts(6);
        includes = bindingConfig;
        bindingConfig.setIncludes(0, new String[]{"loading_view"}, new int[]{1}, new int[]{R.layout.loading_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.compose_header, 2);
        viewIds.put(R.id.pdfView, 3);
        viewIds.put(R.id.tv_error, 4);
        viewIds.put(R.id.compose_fab, 5);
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
