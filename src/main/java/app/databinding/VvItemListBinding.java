/*
 * Binds a row of five TextViews laid out against five Guidelines, with no variables to bind. The
 * public constructor maps eleven slots from the root using viewIndexes and hands the
 * ConstraintLayout in slot 0 to SingleLayoutBindingBase. Dirty tracking is a single flag under
 * this binding's lock: invalidateAll sets it to 1 and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class VvItemListBinding extends SingleLayoutBindingBase {

    /**
     * Slots 1 to 5 are TextViews and slots 6 to 10 Guidelines, matching the casts in the
     * constructor; slot 0 has no entry and holds the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();


    static {
        int tv_zkv_vv_item_header_list_normal = R.id.tv_zkv_vv_item_header_list_normal;
        int tv_vehicle_vv_item_header_list_normal = R.id.tv_vehicle_vv_item_header_list_normal;
        int tv_line_vv_item_header_list_normal = R.id.tv_line_vv_item_header_list_normal;
        int tv_regime_vv_item_header_list_normal = R.id.tv_regime_vv_item_header_list_normal;
        int tv_door_system_vv_item_header_list_normal = R.id.tv_door_system_vv_item_header_list_normal;

        int guideline_5_percent_vv_item_list_normal = R.id.guideline_5_percent_vv_item_list_normal;
        int guideline_20_percent_vv_item_list_normal = R.id.guideline_20_percent_vv_item_list_normal;
        int guideline_35_percent_vv_item_list_normal = R.id.guideline_35_percent_vv_item_list_normal;
        int guideline_60_percent_vv_item_list_normal = R.id.guideline_60_percent_vv_item_list_normal;
        int guideline_85_percent_vv_item_list_normal = R.id.guideline_85_percent_vv_item_list_normal;

        viewIndexes.put(tv_zkv_vv_item_header_list_normal, 1);
        viewIndexes.put(tv_vehicle_vv_item_header_list_normal, 2);
        viewIndexes.put(tv_line_vv_item_header_list_normal, 3);
        viewIndexes.put(tv_regime_vv_item_header_list_normal, 4);
        viewIndexes.put(tv_door_system_vv_item_header_list_normal, 5);

        viewIndexes.put(guideline_5_percent_vv_item_list_normal, 6);
        viewIndexes.put(guideline_20_percent_vv_item_list_normal, 7);
        viewIndexes.put(guideline_35_percent_vv_item_list_normal, 8);
        viewIndexes.put(guideline_60_percent_vv_item_list_normal, 9);
        viewIndexes.put(guideline_85_percent_vv_item_list_normal, 10);
    }

    public long dirtyFlags = -1;


    public VvItemListBinding(View root) {
        // 11 is one more than the highest slot in viewIndexes.
        this(root, mapBindings(null, root, 11, null, viewIndexes));
    }

    private VvItemListBinding(View root, Object[] bindings) {
        super(null, root, ((ConstraintLayout) bindings[0]));
        Guideline guideline20 = (Guideline) bindings[7];
        Guideline guideline35 = (Guideline) bindings[8];
        Guideline guideline5 = (Guideline) bindings[6];
        Guideline guideline60 = (Guideline) bindings[9];
        Guideline guideline85 = (Guideline) bindings[10];
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        TextView tvDoorSystem = (TextView) bindings[5];
        TextView tvLine = (TextView) bindings[3];
        TextView tvRegime = (TextView) bindings[4];
        TextView tvVehicle = (TextView) bindings[2];
        TextView tvZkv = (TextView) bindings[1];
        // layoutRoot comes from the base class; its tag is cleared before setRootTag is given the
        // root view.
        layoutRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so the binding reports pending until the first executeBindings; the
        // field's starting -1 is overwritten here.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written because nothing is bound.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so the long is never seen half written.
            return (dirtyFlags != 0);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; no variable is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
