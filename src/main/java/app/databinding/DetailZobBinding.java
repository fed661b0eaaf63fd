/*
 * Binds a detail table for a ZobActivityUIData that is made of four included sub-tables and nine
 * value text views. setViewModel stores the model and sets dirty bit 16, while invalidateAll sets
 * bit 32 and also invalidates the four children. Either bit makes executeBindings unpack the model
 * and hand its sub-data to the children. It also writes nine text values through
 * RowViewBindings.setValueText and runs the children's pending bindings in the same pass. Two
 * Triple fields of the model are split into their parts, which go to the text views in a fixed
 * order that is not positional.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import kotlin.Triple;
import zob.data.BrakePercent;
import zob.data.NumberOfBrakeActive;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;
import zob.data.ZobZBData;

public final class DetailZobBinding extends ZobTableBaseBinding {
    /**
     * 39 is the bindings array size. The included tables occupy slots 10 to 13 inside the root at
     * slot 0.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(39);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] layouts = {"activity_zob_zb_table", "detail_brake_percent", "detail_num_of_brake_active", "activity_zob_zb_table"};
        // The same table layout appears at slots 10 and 13, so the two instances differ only by
        // slot. The name, slot and layout arrays must stay index-aligned.
        sIncludes.setIncludes(0, layouts, new int[]{10, 11, 12, 13}, new int[]{R.layout.activity_zob_zb_table, R.layout.detail_brake_percent, R.layout.detail_num_of_brake_active, R.layout.activity_zob_zb_table});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Static labels, dividers and guidelines are found by id in slots 14 to 38.
        sparseIntArray.put(R.id.tv_static_highest_speed_activity_zob, 14);
        sViewsWithIds.put(R.id.tv_static_train_length_activity_zob, 15);
        sViewsWithIds.put(R.id.tv_static_number_of_zkv_activity_zob, 16);
        sViewsWithIds.put(R.id.tv_static_uzb_executed_activity_zob, 17);
        sViewsWithIds.put(R.id.divider29, 18);
        sViewsWithIds.put(R.id.tv_static_brake_percent_activity_zob, 19);
        sViewsWithIds.put(R.id.tv_static_num_of_brakes_activity_zob, 20);
        sViewsWithIds.put(R.id.tv_static_brake_percentage_activity_zob, 21);
        sViewsWithIds.put(R.id.divider_jzb, 22);
        sViewsWithIds.put(R.id.tv_static_jzb_executed_activity_zob, 23);
        sViewsWithIds.put(R.id.guideline40, 24);
        sViewsWithIds.put(R.id.guideline39, 25);
        sViewsWithIds.put(R.id.guideline_first_zob_table, 26);
        sViewsWithIds.put(R.id.divider_uzb_left_col_, 27);
        sViewsWithIds.put(R.id.divider_left_col_5, 28);
        sViewsWithIds.put(R.id.divider_left_col_, 29);
        sViewsWithIds.put(R.id.divider_left_col_2, 30);
        sViewsWithIds.put(R.id.divider_left_col_3, 31);
        sViewsWithIds.put(R.id.divider_left_col_6, 32);
        sViewsWithIds.put(R.id.divider_left_col_7, 33);
        sViewsWithIds.put(R.id.divider30, 34);
        sViewsWithIds.put(R.id.divider31, 35);
        sViewsWithIds.put(R.id.divider32, 36);
        sViewsWithIds.put(R.id.divider33, 37);
        sViewsWithIds.put(R.id.divider34, 38);
    }

    public DetailZobBinding(View root) {
        this(root, mapBindings(null, root, 39, sIncludes, sViewsWithIds));
    }

    private DetailZobBinding(View root, Object[] bindings) {
        // Slots 13 and 10 hold the two table bindings, 11 and 12 the brake bindings, and 1 to 9
        // the value text views, in the order the superclass constructor takes them. A slot of the
        // wrong type would fail its cast.
        super(null, root, (TableStaticBinding) bindings[13], (TableStaticBinding) bindings[10], (BaseBrakePercentBinding) bindings[11], (BrakePercentBindingBase) bindings[12], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Each included binding that exists is linked to this one as its container, so its rebinds
        // follow this binding's passes.
        if (this.jzbBinding != null) {
            setContainedBinding(this.jzbBinding);
        }
        if (this.uzbBinding != null) {
            setContainedBinding(this.uzbBinding);
        }
        if (this.brakePercentBinding != null) {
            setContainedBinding(this.brakePercentBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        if (this.brakeActiveBinding != null) {
            setContainedBinding(this.brakeActiveBinding);
        }
        this.firstValue.setTag((Object) null);
        this.secondValue.setTag((Object) null);
        this.thirdValue.setTag((Object) null);
        this.fourthValue.setTag((Object) null);
        this.fifthValue.setTag((Object) null);
        this.sixthValue.setTag((Object) null);
        this.seventhValue.setTag((Object) null);
        this.eighthValue.setTag((Object) null);
        this.ninthValue.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bits first, then each child, and assumes all four children exist. Returns
        // true at the first child with pending work.
        if (this.uzbBinding.hasPendingBindings()) {
            return true;
        }
        if (this.brakePercentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.brakeActiveBinding.hasPendingBindings()) {
            return true;
        }
        if (this.jzbBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 marks a full invalidation, which is also pushed to each child so that all tables
            // are rebuilt.
            this.mDirtyFlags = 32;
        }
        this.uzbBinding.invalidateAll();
        this.brakePercentBinding.invalidateAll();
        this.brakeActiveBinding.invalidateAll();
        this.jzbBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock lets a setViewModel call made during the pass
        // schedule its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZobActivityUIData viewModel = this.mViewModel;
        // 48 covers bit 16 from setViewModel and bit 32 from invalidateAll. For example, after
        // setViewModel the flags are 16, 16 & 48 is 16, and every view below is refreshed.
        long viewModelDirty = dirtyFlags & 48;
        ZobZBData njzb = null;
        ZobZBData uzb = null;
        BrakePercent brakeP = null;
        NumberOfBrakeActive activeBrakes = null;
        TextValue highestSpeed = null;
        TextValue trainLength = null;
        TextValue trainAxleCount = null;
        TextValue numberOfZKVFirstValue = null;
        TextValue numberOfZKVSecondValue = null;
        TextValue numberOfZKVThirdValue = null;
        TextValue weightZKVFirstValue = null;
        TextValue weightZKVSecondValue = null;
        TextValue weightZKVThirdValue = null;
        if (viewModelDirty != 0) {
            Triple<TextValue, TextValue, TextValue> numberOfZKV = null;
            Triple<TextValue, TextValue, TextValue> weightZKV = null;
            // With a null model every value stays null and is still pushed, so the children and
            // text views receive null.
            if (viewModel != null) {
                trainAxleCount = viewModel.iAxlesCountTrain;
                highestSpeed = viewModel.highestSpeed;
                numberOfZKV = viewModel.numberOfZKV;
                weightZKV = viewModel.weightZKV;
                uzb = viewModel.uzbData;
                brakeP = viewModel.brakePercent;
                njzb = viewModel.jzbData;
                activeBrakes = viewModel.numberOfBrakeActive;
                trainLength = viewModel.trainLength;
            }
            // A null Triple leaves all three of its parts null.
            if (numberOfZKV != null) {
                numberOfZKVFirstValue = numberOfZKV.getFirst();
                numberOfZKVSecondValue = numberOfZKV.getSecond();
                numberOfZKVThirdValue = numberOfZKV.getThird();
            }
            if (weightZKV != null) {
                weightZKVSecondValue = weightZKV.getSecond();
                weightZKVFirstValue = weightZKV.getFirst();
                weightZKVThirdValue = weightZKV.getThird();
            }
        }
        if (viewModelDirty != 0) {
            this.jzbBinding.setItem(njzb);
            this.uzbBinding.setItem(uzb);
            this.brakePercentBinding.setViewModel(brakeP);
            this.brakeActiveBinding.setItem(activeBrakes);
            // Triple positions do not follow view order. secondValue gets the weight triple's
            // third item and thirdValue its second; likewise, sixthValue gets the count triple's
            // third item and seventhValue its second.
            RowViewBindings.setValueText(this.firstValue, weightZKVFirstValue);
            RowViewBindings.setValueText(this.secondValue, weightZKVThirdValue);
            RowViewBindings.setValueText(this.thirdValue, weightZKVSecondValue);
            RowViewBindings.setValueText(this.fourthValue, highestSpeed);
            RowViewBindings.setValueText(this.fifthValue, numberOfZKVFirstValue);
            RowViewBindings.setValueText(this.sixthValue, numberOfZKVThirdValue);
            RowViewBindings.setValueText(this.seventhValue, numberOfZKVSecondValue);
            RowViewBindings.setValueText(this.eighthValue, trainLength);
            RowViewBindings.setValueText(this.ninthValue, trainAxleCount);
        }
        // The children run their pending bindings within this pass, after receiving their new
        // items.
        executeBindingsOn(this.uzbBinding);
        executeBindingsOn(this.brakePercentBinding);
        executeBindingsOn(this.brakeActiveBinding);
        executeBindingsOn(this.jzbBinding);
    }

    @Override
    public final void setViewModel(ZobActivityUIData ViewModel) {
        // The model is stored before the bit is set. The views change only on the next
        // executeBindings pass, which requestRebind schedules.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind.
        return false;
    }
}
