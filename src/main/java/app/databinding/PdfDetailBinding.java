/*
 * Concrete binding for a PDF screen layout with two included layouts, loading_view and
 * xml_new_tjr, in slots 1 and 2. It marks itself as the container of both includes and forwards
 * invalidateAll, hasPendingBindings and setLifecycleOwner to them, so the screen counts as pending
 * whenever either include is. It binds no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;

public final class PdfDetailBinding extends FragmentPdfBinding {
    public static final IncludedLayouts includedLayouts;
    public long mDirtyFlags;

    public static final SparseIntArray viewsWithIds;
    static {
        // Six slots: the root, the two includes and three views with ids.
        includedLayouts =
                new IncludedLayouts(6);
        // Both includes sit under slot 0, the root; loading_view fills slot 1 and xml_new_tjr
        // fills slot 2.
        includedLayouts.setIncludes(0, new String[] {"loading_view", "xml_new_tjr"}, new int[] {1, 2}, new int[] {cz.melterel.etd.evmerio.R.layout.loading_view,
                        cz.melterel.etd.evmerio.R.layout.xml_new_tjr});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.pdfView, 4);
        viewsWithIds.put(cz.melterel.etd.evmerio.R.id.tvErrorMsg, 3);
        viewsWithIds.put(R.id.compose_fab, 5);
    }

    public PdfDetailBinding(View root) {
        // 6 slots, indexes 0 to 5.
        this(root, mapBindings(null, root, 6, includedLayouts, viewsWithIds));
    }

    private PdfDetailBinding(View root, Object[] bindings) {
        // Slot 5 is the Compose view; the three nulls fill the parameters that
        // PdfDetailWithFabBinding uses for its second Compose view, its fragment container and its
        // guideline. Slot 1 is cast to ProgressBinding and slot 2 to NotificationButtonsBinding.
        super(null, root, (ComposeView) bindings[5], null, null, null, (ConstraintLayout) bindings[0],
                (ProgressBinding) bindings[1], (PDFView) bindings[4], (TextView) bindings[3],
                (NotificationButtonsBinding) bindings[2]);
        // Every bit is set until invalidateAll below replaces the value with 4.
        this.mDirtyFlags = -1L;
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
            // executeBindings only clears the flags, so the value 4 marks the binding as pending
            // rather than selecting any work.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated before this binding's executePendingBindings, and
        // executeBindings then executes them in the same pass.
        this.toolbarLayout.invalidateAll();
        this.notificationLayout.invalidateAll();

        this.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each include; any one of them pending
            // makes the whole screen pending.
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
            // Clears the flags under the lock before the includes are executed.
            this.mDirtyFlags = 0L;
        }
        // This binding has no expressions of its own, so executing only clears its flags and
        // executes both includes.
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
