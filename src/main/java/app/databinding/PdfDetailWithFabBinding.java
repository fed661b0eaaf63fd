/*
 * Concrete binding for a PDF screen variant that adds a fragment container, a guideline and a
 * second Compose view, fabButton, to what PdfDetailBinding maps. Nine slots are mapped: the root,
 * two included layouts in slots 1 and 2, and six views with ids. It has no expressions of its own;
 * executeBindings clears its flags and executes both includes, while invalidation, pending checks
 * and the lifecycle owner are passed on to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.github.barteksc.pdfviewer.PDFView;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;

public final class PdfDetailWithFabBinding extends FragmentPdfBinding {
    public static final IncludedLayouts includedLayouts;
    public long mDirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Nine slots: the root at 0, includes at 1 and 2, and views with ids at 3 to 8.
        includedLayouts =
                new IncludedLayouts(9);
        // loading_view fills slot 1 and xml_new_tjr fills slot 2, both under the root in slot 0.
        includedLayouts.setIncludes(0, new String[]{"loading_view", "xml_new_tjr"}, new int[]{1, 2}, new int[]{R.layout.loading_view,
                        cz.melterel.etd.evmerio.R.layout.xml_new_tjr});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.pdfView, 4);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.tvErrorMsg, 3);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.fragment_spo, 5);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.guideline_spo, 6);
        // The constructor casts this slot to ComposeView, so the view with this id must be a
        // ComposeView in the layout.
        viewsWithIds.put(R.id.fabButton, 7);
        viewsWithIds.put(R.id.compose_fab, 8);
    }


    public PdfDetailWithFabBinding(View root) {
        this(root, mapBindings(null, root, 9, includedLayouts, viewsWithIds));
    }

    private PdfDetailWithFabBinding(View root, Object[] bindings) {
        // compose_fab (slot 8) and fabButton (slot 7) are both passed as ComposeViews, followed by
        // the fragment container (slot 5) and the guideline (slot 6); the remaining arguments
        // match PdfDetailBinding, with slot 1 as ProgressBinding and slot 2 as
        // NotificationButtonsBinding.
        super(
                null,
                root,
                (ComposeView) bindings[8],
                (ComposeView) bindings[7],
                (FragmentContainerView) bindings[5],
                (Guideline) bindings[6],
                (ConstraintLayout) bindings[0],
                (ProgressBinding) bindings[1],
                (PDFView) bindings[4],
                (TextView) bindings[3],
                (NotificationButtonsBinding) bindings[2]);
        // Every bit is set until invalidateAll replaces the value with 4.
        this.mDirtyFlags = -1L;
        // Clears the root container's tag after mapping.
        this.pdfContainer.setTag((Object)null);
        ViewDataBinding toolbarLayout = this.toolbarLayout;
        // Marks this binding as the container of each include that was found.
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        ViewDataBinding notificationLayout = this.notificationLayout;
        if (notificationLayout != null) {
            setContainedBinding(notificationLayout);
        }
        this.setRootTag(root);
        // The first render is requested before the constructor returns.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The value 4 only marks the binding as pending; executeBindings resets it without
            // reading it.
            this.mDirtyFlags = 4L;
        }
        // The includes are invalidated first, so the executePendingBindings that follows executes
        // them in the same pass.
        this.toolbarLayout.invalidateAll();
        this.notificationLayout.invalidateAll();
        this.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include; any pending one makes the whole
            // binding pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.notificationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.notificationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags; with no expressions of its own, the pass only executes the two
            // includes.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.notificationLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
