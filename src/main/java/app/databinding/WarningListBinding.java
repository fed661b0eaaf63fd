/*
 * Binds the warning list screen's views by id and has no layout variables. Nine ids map to slots 1
 * to 9 of a ten-slot array, with slot 0 as the root. A binding pass only clears the dirty flag, so
 * nothing here writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.melterel.etd.evmerio.R;

public final class WarningListBinding extends WarningListBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xml_warning_text, 1);
        sViewsWithIds.put(R.id.rv_xml_items, 2);
        sViewsWithIds.put(R.id.btnDisplayDialog, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.text_section_node, 5);
        sViewsWithIds.put(R.id.rvNote8, 6);
        sViewsWithIds.put(R.id.fab_toggle_tunnel, 7);
        sViewsWithIds.put(R.id.barrier11, 8);
        sViewsWithIds.put(R.id.compose_fab, 9);
    }

    public long mDirtyFlags;

    public WarningListBinding(View root) {
        this(root, mapBindings(root, 10, null, sViewsWithIds));
    }

    private WarningListBinding(View root, Object[] bindings) {
        // The slot order differs from the id order: btnDisplayDialog is 3, compose_fab 9,
        // fab_toggle_tunnel 7, pbLoading 4, rvNote8 6, rv_xml_items 2, text_section_node 5 and
        // xml_warning_text 1. barrier11 in slot 8 is looked up but not passed on.
        super(null, root,
                (Button) bindings[3],
                (ComposeView) bindings[9],
                (FloatingActionButton) bindings[7],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[6],
                (RecyclerView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        mDirtyFlags = -1;
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings stays true until the first pass clears
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write, so the pass only resets the flag under the lock that
        // invalidateAll and hasPendingBindings also use.
        synchronized (WarningListBinding.this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
