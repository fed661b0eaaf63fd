/*
 * Binds a ZobActivityUIData view model to a table screen made of nine value TextViews and four
 * included row bindings: two that take ZobZBData items, one for brake percentage and one for the
 * active brake count. The static block maps layout view ids to slots of a 40-entry binding array,
 * which the public constructor fills through mapBindings and the private one unpacks. setViewModel
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then clears the
 * flags under a lock, copies the model's fields and triples into the rows and text views, and lets
 * each included binding run its own pending work on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;
import kotlin.Triple;
import zob.data.BrakePercent;
import zob.data.NumberOfBrakeActive;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;
import zob.data.ZobZBData;

public final class ActivityZobZbTableBinding extends ZobTableBaseBinding {
    /**
     * Describes which binding slots hold included layouts; 40 is the total slot count and matches
     * the count passed to mapBindings.
     */
    public static final IncludedLayouts layoutIds = new IncludedLayouts(40);
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20;
     * setViewModel adds 0x10, and executeBindings acts only on these two bits.
     */
    public long dirtyFlags = -1L;

    static {
        // Included layouts sit at the binding indices 10 to 13.
        String[] layoutNames = {"activity_zob_zb_table", "detail_brake_percent", "detail_num_of_brake_active",
                "activity_zob_zb_table"};
        layoutIds.setIncludes(0, layoutNames, new int[]{10, 11, 12, 13},
                new int[]{R.layout.activity_zob_zb_table, R.layout.detail_brake_percent,
                R.layout.detail_num_of_brake_active, R.layout.activity_zob_zb_table});
        // Static labels, dividers and guidelines take slots 14 to 39 and are never written by
        // executeBindings. Slots 0 to 13 are not in this map: the constructor's casts show 0 is
        // the root, 1 to 9 are the value views and 10 to 13 are the includes.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_static_highest_speed_activity_zob, 14);
        viewIdToIndex.put(R.id.tv_static_train_length_activity_zob, 15);
        viewIdToIndex.put(R.id.tv_static_number_of_zkv_activity_zob, 16);
        viewIdToIndex.put(R.id.tv_static_uzb_executed_activity_zob, 17);
        viewIdToIndex.put(R.id.divider29, 18);
        viewIdToIndex.put(R.id.tv_static_brake_percent_activity_zob, 19);
        viewIdToIndex.put(R.id.tv_static_num_of_brakes_activity_zob, 20);
        viewIdToIndex.put(R.id.tv_static_brake_percentage_activity_zob, 21);
        viewIdToIndex.put(R.id.divider_jzb, 22);
        viewIdToIndex.put(R.id.tv_static_jzb_executed_activity_zob, 23);
        viewIdToIndex.put(R.id.guideline40, 24);
        viewIdToIndex.put(R.id.guideline39, 25);
        viewIdToIndex.put(R.id.guideline_first_zob_table, 26);
        viewIdToIndex.put(R.id.divider_uzb_left_col_, 27);
        viewIdToIndex.put(R.id.divider_left_col_5, 28);
        viewIdToIndex.put(R.id.divider_left_col_, 29);
        viewIdToIndex.put(R.id.divider_left_col_2, 30);
        viewIdToIndex.put(R.id.divider_left_col_3, 31);
        viewIdToIndex.put(R.id.divider_left_col_4, 32);
        viewIdToIndex.put(R.id.divider_left_col_6, 33);
        viewIdToIndex.put(R.id.divider_left_col_7, 34);
        viewIdToIndex.put(R.id.divider30, 35);
        viewIdToIndex.put(R.id.divider31, 36);
        viewIdToIndex.put(R.id.divider32, 37);
        viewIdToIndex.put(R.id.divider33, 38);
        viewIdToIndex.put(R.id.divider34, 39);
    }

    public ActivityZobZbTableBinding(View view) {
        // mapBindings walks the view tree into a 40-slot array, using layoutIds for includes and
        // viewIdToIndex for plain ids, and hands that array to the private constructor.
        this(view, mapBindings(null, view, 40, layoutIds, viewIdToIndex));
    }

    private ActivityZobZbTableBinding(View view, Object[] bindings) {
        // The super constructor receives the includes in slot order 13, 10, 11, 12 and the value
        // views in slot order 7, 9, 8, 1, 4, 6, 5, 3, 2.
        super(null, view, ((TableStaticBinding) bindings[13]), ((TableStaticBinding) bindings[10]), ((BaseBrakePercentBinding) bindings[11]), ((BrakePercentBindingBase) bindings[12]), ((TextView) bindings[7]),
                ((TextView) bindings[9]), ((TextView) bindings[8]), ((TextView) bindings[1]), ((TextView) bindings[4]), ((TextView) bindings[6]), ((TextView) bindings[5]),
                (TextView) bindings[3], (TextView) bindings[2]);
        TableStaticBinding jzbRowBinding = (TableStaticBinding) bindings[13];
        TableStaticBinding uzbRowBinding = (TableStaticBinding) bindings[10];
        BaseBrakePercentBinding brakePercentBinding = (BaseBrakePercentBinding) bindings[11];
        View divider29 = (View) bindings[18];
        View divider30 = (View) bindings[35];
        View divider31 = (View) bindings[36];
        View divider32 = (View) bindings[37];
        View divider33 = (View) bindings[38];
        View divider34 = (View) bindings[39];
        View dividerJzb = (View) bindings[22];
        View dividerLeftCol = (View) bindings[29];
        View dividerLeftCol2 = (View) bindings[30];
        View dividerLeftCol3 = (View) bindings[31];
        View dividerLeftCol4 = (View) bindings[32];
        View dividerLeftCol5 = (View) bindings[28];
        View dividerLeftCol6 = (View) bindings[33];
        View dividerLeftCol7 = (View) bindings[34];
        View dividerUzbLeftCol = (View) bindings[27];
        Guideline guideline39 = (Guideline) bindings[25];
        Guideline guideline40 = (Guideline) bindings[24];
        Guideline guidelineFirstZobTable = (Guideline) bindings[26];
        BrakePercentBindingBase brakeCountBinding = (BrakePercentBindingBase) bindings[12];
        TextView valueFirstView = (TextView) bindings[7];
        TextView valueSecondView = (TextView) bindings[9];
        TextView valueThirdView = (TextView) bindings[8];
        TextView valueFourthView = (TextView) bindings[1];
        TextView valueFifthView = (TextView) bindings[4];
        TextView valueSixthView = (TextView) bindings[6];
        TextView valueSeventhView = (TextView) bindings[5];
        TextView tvStaticBrakePercent = (TextView) bindings[19];
        TextView tvStaticBrakePercentage = (TextView) bindings[21];
        TextView tvStaticHighestSpeed = (TextView) bindings[14];
        TextView tvStaticJzbExecuted = (TextView) bindings[23];
        TextView tvStaticNumOfBrakes = (TextView) bindings[20];
        TextView tvStaticNumberOfZkv = (TextView) bindings[16];
        TextView tvStaticTrainLength = (TextView) bindings[15];
        TextView tvStaticUzbExecuted = (TextView) bindings[17];
        // Each included binding is registered as contained in this one, which in androidx data
        // binding routes its rebind requests through this parent; a null include is skipped.
        ViewDataBinding jzbRow = this.jzbBinding;
        if (jzbRow != null) {
            setContainedBinding(jzbRow);
        }
        ViewDataBinding uzbRow = this.uzbBinding;
        if (uzbRow != null) {
            setContainedBinding(uzbRow);
        }
        ViewDataBinding brakePercentRow = this.brakePercentBinding;
        if (brakePercentRow != null) {
            setContainedBinding(brakePercentRow);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding brakeCountRow = this.brakeActiveBinding;
        if (brakeCountRow != null) {
            setContainedBinding(brakeCountRow);
        }
        firstValue.setTag(null);
        secondValue.setTag(null);
        thirdValue.setTag(null);
        fourthValue.setTag(null);
        fifthValue.setTag(null);
        sixthValue.setTag(null);
        seventhValue.setTag(null);
        eighthValue.setTag(null);
        ninthValue.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll marks everything dirty
        // and schedules the first executeBindings pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the same lock the setters use, so a setViewModel that
        // arrives mid-pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZobActivityUIData data = this.mViewModel;
        // Only bits 0x10 and 0x20 drive this class's own updates. For example, after setViewModel
        // the flags are 0x10, and 0x10 & 0x30 = 0x10, so the model is re-read; a result of 0 skips
        // every assignment below.
        long dataChanged = dirtyFlags & 0x30L;
        ZobZBData jzbData = null;
        TextValue highestSpeed;
        ZobZBData uzbData;
        BrakePercent brakePercent;
        NumberOfBrakeActive numberOfBrakeActive;
        TextValue axlesCount;
        TextValue zkvFirst;
        TextValue zkvSecond;
        TextValue zkvThird;
        TextValue weightFirst;
        TextValue weightThird;
        TextValue weightSecond;
        TextValue trainLength;
        if (dataChanged != 0L) {
            Triple<TextValue, TextValue, TextValue> numberOfZkv;
            Triple<TextValue, TextValue, TextValue> weightZkv;
            // A null view model turns every value into null, and those nulls are passed on to the
            // rows and text views as they are.
            if (data != null) {
                trainLength = data.trainLength;
                highestSpeed = data.highestSpeed;
                numberOfZkv = data.numberOfZKV;
                weightZkv = data.weightZKV;
                uzbData = data.uzbData;
                brakePercent = data.brakePercent;
                jzbData = data.jzbData;
                numberOfBrakeActive = data.numberOfBrakeActive;
                axlesCount = data.iAxlesCountTrain;
            } else {
                trainLength = null;
                highestSpeed = null;
                axlesCount = null;
                numberOfZkv = null;
                weightZkv = null;
                uzbData = null;
                brakePercent = null;
                jzbData = null;
                numberOfBrakeActive = null;
            }
            // Each triple can be null even when the model is not; a missing triple turns its three
            // values into null.
            if (numberOfZkv != null) {
                zkvFirst = numberOfZkv.getFirst();
                zkvSecond = numberOfZkv.getSecond();
                zkvThird = numberOfZkv.getThird();
            } else {
                zkvThird = null;
                zkvFirst = null;
                zkvSecond = null;
            }
            if (weightZkv != null) {
                weightSecond = weightZkv.getSecond();
                weightFirst = weightZkv.getFirst();
                weightThird = weightZkv.getThird();
            } else {
                weightThird = null;
                weightFirst = null;
                weightSecond = null;
            }
        } else {
            // These nulls only give every variable a value; with no model bit set, the block that
            // writes the views is skipped.
            weightSecond = null;
            highestSpeed = null;
            axlesCount = null;
            zkvThird = null;
            weightThird = null;
            uzbData = null;
            brakePercent = null;
            trainLength = null;
            numberOfBrakeActive = null;
            zkvFirst = null;
            zkvSecond = null;
            weightFirst = null;
        }
        // The weight triple fills the first three value views in element order first, third,
        // second, and the ZKV triple fills the fifth to seventh views in the same order. Highest
        // speed, axle count and train length fill the other three.
        if (dataChanged != 0L) {
            jzbBinding.setItem(jzbData);
            uzbBinding.setItem(uzbData);
            brakePercentBinding.setViewModel(brakePercent);
            brakeActiveBinding.setItem(numberOfBrakeActive);
            RowViewBindings.setValueText(firstValue, weightFirst);
            RowViewBindings.setValueText(secondValue, weightThird);
            RowViewBindings.setValueText(thirdValue, weightSecond);
            RowViewBindings.setValueText(fourthValue, highestSpeed);
            RowViewBindings.setValueText(fifthValue, zkvFirst);
            RowViewBindings.setValueText(sixthValue, zkvThird);
            RowViewBindings.setValueText(seventhValue, zkvSecond);
            RowViewBindings.setValueText(eighthValue, axlesCount);
            RowViewBindings.setValueText(ninthValue, trainLength);
        }
        // Included bindings run their pending work on every pass, even when this binding's own
        // flags held no model bit, so changes marked only on a child are still applied.
        uzbBinding.executePendingBindings();
        brakePercentBinding.executePendingBindings();
        brakeActiveBinding.executePendingBindings();
        jzbBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // If the own flags are clear, the answer is true when any of the four included bindings
        // still has work, checked in the same order that executeBindings runs them.
        if (uzbBinding.hasPendingBindings()) {
            return true;
        }
        if (brakePercentBinding.hasPendingBindings()) {
            return true;
        }
        if (brakeActiveBinding.hasPendingBindings()) {
            return true;
        }
        if (jzbBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending 0x10 bit, which loses nothing because
            // 0x20 also falls within the 0x30 mask that executeBindings tests.
            dirtyFlags = 32L;
        }
        // The children are invalidated as well so their next pass rebinds them fully, and
        // requestRebind schedules this binding's own pass.
        uzbBinding.invalidateAll();
        brakePercentBinding.invalidateAll();
        brakeActiveBinding.invalidateAll();
        jzbBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(ZobActivityUIData data) {
        // The model is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new object.
        this.mViewModel = data;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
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
