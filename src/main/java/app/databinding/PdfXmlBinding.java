/*
 * Binds a PDF screen that has no expressions of its own and mostly keeps its two included
 * bindings, loadingPanel and includedStation, in step with itself. The constructor maps seven
 * slots, passes them to the super constructor and registers each include as a contained binding.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each act on this
 * binding and then on both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class PdfXmlBinding extends BasePdfBinding {

    /**
     * Slot 0, the root, includes loading_view in slot 1 and xml_new_tjr in slot 2; the size of 7
     * matches the number of slots mapped.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"loading_view", "xml_new_tjr"}, new int[] {1, 2}, new int[] {R.layout.loading_view, R.layout.xml_new_tjr});
        // Plain views take slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvErrorMsg, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.guideline_spo, 5);
        sViewsWithIds.put(R.id.compose_fab, 6);
    }

    public PdfXmlBinding(View root) {
        this(root, ViewDataBindingBase.mapBindings(root, 7, sIncludes, sViewsWithIds));
    }

    // The mapped views are needed as super constructor arguments, so they are mapped first.
    private PdfXmlBinding(View root, Object[] bindings) {
        // Slot 1 is cast to ProgressBinding and slot 2 to NotificationButtonsBinding, matching the
        // include order set above.
        super(null, root, (ComposeView) bindings[6], (ConstraintLayout) bindings[0], (ProgressBinding) bindings[1],
                (PDFView) bindings[4], (TextView) bindings[3], (NotificationButtonsBinding) bindings[2]);
        rootLayout.setTag(null);
        // Each include is registered only if the super constructor stored it.
        ViewDataBindingBase loadingPanel = this.loadingPanel;
        if (loadingPanel != null) {
            setContainedBinding(loadingPanel);
        }
        ViewDataBindingBase includedStation = this.includedStation;
        if (includedStation != null) {
            setContainedBinding(includedStation);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared here; this binding writes no views itself, so its work is
            // to flush the includes.
            mDirtyFlags = 0L;
        }
        loadingPanel.executePendingBindings();
        includedStation.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding or either include has changes that have not run.
        if (loadingPanel.hasPendingBindings()) {
            return true;
        }
        if (includedStation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Invalidating both includes as well makes a full rebind of this screen reach both
        // included layouts.
        loadingPanel.invalidateAll();
        includedStation.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps both includes on this screen's lifecycle owner.
        loadingPanel.setLifecycleOwner(lifecycleOwner);
        includedStation.setLifecycleOwner(lifecycleOwner);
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
