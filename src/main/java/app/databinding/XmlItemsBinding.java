/*
 * Maps the views of the XML items screen into WarningListBindingBase without binding any data. The
 * public constructor has mapBindings fill a 10-slot array, with the root ConstraintLayout at slot
 * 0 and the ids of the static table at slots 1 to 9. The private constructor passes eight of those
 * slots to the base constructor in the order it expects. The dirty flags only record that a rebind
 * was requested, and a pass just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class XmlItemsBinding extends WarningListBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public XmlItemsBinding(View view) {
        this(view, ViewDataBindingBase.mapBindings(view, 10, null, sViewsWithIds));
    }

    private XmlItemsBinding(View view, Object[] objArr) {
        // Slot order differs from argument order: the button from slot 3 comes first and the
        // warning text from slot 1 comes last. A change to the id table therefore needs matching
        // changes to these indices.
        super(null, view, (Button) objArr[3], (ComposeView) objArr[9], (FloatingActionButton) objArr[7], (ProgressBar) objArr[4], (RecyclerView) objArr[6], (RecyclerView) objArr[2], (TextView) objArr[5], (TextView) objArr[1]);
        Barrier barrier = (Barrier) objArr[8];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
