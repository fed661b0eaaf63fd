/*
 * Maps a list screen made of a root layout, an included header and a ListView. Construction checks
 * that the header contains its divider and throws otherwise. No variables are bound, so
 * executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import cz.melterel.etd.evmerio.R;

public final class ReferencesListBinding extends ListPanelBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;

    public ReferencesListBinding(View root) {
        // Four slots: viewIndexes puts the header at 2 and the list at 3. Slots 0 and 1 are the
        // two ConstraintLayouts, which have no id entry.
        this(root, mapBindings(null, root, 4, null, viewIndexes));
    }

    private ReferencesListBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ListView) bindings[3]);
        // When slot 2 is null because no header was found, the divider check is skipped.
        Object header = bindings[2];
        if (header != null) {
            View headerView = (View) header;
            // The included header has to contain its divider
            if (ViewBindings.findChildViewById(headerView, R.id.divider49) == null) {
                // The message carries the full resource name of divider49, so a header layout
                // missing that child fails at construction instead of later.
                String resourceName = headerView.getResources().getResourceName(R.id.divider49);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks work as pending; executeBindings clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.header_references, 2);
        viewIndexes.put(R.id.listViewRefs, 3);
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
