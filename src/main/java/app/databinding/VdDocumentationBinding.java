/*
 * Binds a layout made of a root ConstraintLayout, an included header card typed as
 * DownloadStatusBinding, and a RecyclerView. The public constructor runs mapBindings over three
 * slots: root at 0, include at 1, RecyclerView at 2. executeBindings, hasPendingBindings and
 * invalidateAll each act on both this binding's own flag and the contained binding in listItem, so
 * pending work in the include counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;

public final class VdDocumentationBinding extends RecyclerBinding {

    public static final IncludedLayouts bindingConfig;
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from construction. The
     * constructor's invalidateAll then sets it to 2.
     */
    public long dirtyFlags = -1L;

    public VdDocumentationBinding(View view) {
        this(view, mapBindings(null, view, 3, bindingConfig, viewIdToIndex));
    }

    // objArr holds the views and included bindings found by mapBindings
    private VdDocumentationBinding(View view, Object[] objArr) {
        super(null, view, (DownloadStatusBinding) objArr[1], (RecyclerView) objArr[2]);
        ViewDataBinding listItem = this.listItem;
        if (listItem != null) {
            // Registering the include as contained routes its rebind requests through this
            // binding. Registration is skipped when no include was found.
            setContainedBinding(listItem);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Clears the root's layout tag, then stores this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Three slots. The header layout is included under the root (index 0) into slot 1.
        bindingConfig = new IncludedLayouts(3);
        bindingConfig.setIncludes(0, new String[]{"header_documentation_card_train_info_with_vd"}, new int[]{1}, new int[]{R.layout.header_documentation_card_train_info_with_vd});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rv_vd, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The contained binding is flushed on every pass, even when this binding had no dirty
        // bits, because it can have changes of its own.
        this.listItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only when the own flag is 0, so the include's state decides the result.
        if (this.listItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The include is invalidated as well, so the next pass rewrites its views too.
        this.listItem.invalidateAll();
        requestRebind();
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
