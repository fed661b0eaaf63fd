/*
 * Binding for a list item whose root ConstraintLayout is the only view it keeps. The four text
 * views and three guidelines are located through viewIds but held only in locals. No variables
 * exist, so invalidateAll sets flag 1 and requests a rebind, and the binding pass just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cz.melterel.etd.evmerio.R;

public final class VvItemListBinding2 extends SingleLayoutBindingBase {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds;

    public VvItemListBinding2(View view) {
        // Eight slots: the root at 0, texts at 1 to 4 and guidelines at 5 to 7. Passing null for
        // the include table means nothing is nested.
        this(view, mapBindings(view, 8, null, viewIds));
    }

    // Views are mapped once and indexed by their binding position
    private VvItemListBinding2(View view, Object[] iArr) {
        super(null, view, (ConstraintLayout) iArr[0]);
        Guideline guideline = (Guideline) iArr[6];
        Guideline guideline2 = (Guideline) iArr[5];
        Guideline guideline3 = (Guideline) iArr[7];
        TextView textView = (TextView) iArr[2];
        TextView textView2 = (TextView) iArr[4];
        TextView textView3 = (TextView) iArr[1];
        TextView textView4 = (TextView) iArr[3];
        this.layoutRoot.setTag(null);
        setRootTag(view);
        // Overwrites the initial -1 with 1. Both values are nonzero, so a pass is pending either
        // way until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_static_first_vv_item_list, 1);
        viewIds.put(R.id.tv_first_vv_item_list, 2);
        viewIds.put(R.id.tv_static_second_vv_item_list, 3);
        viewIds.put(R.id.tv_second_vv_item_list, 4);
        viewIds.put(R.id.guideline_half_vv_quarter_header_list, 5);
        viewIds.put(R.id.guideline_half_vv_half_header_list, 6);
        viewIds.put(R.id.guideline_half_vv_three_quarter_header_list, 7);
    }

    /**
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
