/*
 * Fills a brake-test table layout from a ZobActivityUIData item. The layout holds two
 * TableStaticBinding includes, a brake percent panel, a brake count panel and nine value text
 * views. setViewModel records the item with bit 0x10, and invalidateAll records a full refresh
 * with bit 0x20 and invalidates the includes. Both then request a rebind. executeBindings takes
 * and clears the flags, reads the item's fields and Triples, and hands the results to the includes
 * and to RowViewBindings.setValueText. It then flushes the four includes. The includes are
 * null-checked only in the constructor, so the layout must contain all four.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stations.RowViewBindings;
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import kotlin.Triple;
import zob.data.BrakePercent;
import zob.data.NumberOfBrakeActive;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;
import zob.data.ZobZBData;

public final class ZobTableFallbackBinding extends ZobTableBaseBinding {

    /**
     * Declares the four includes under root index 0: activity_zob_zb_table in slots 10 and 13,
     * detail_brake_percent in 11 and detail_num_of_brake_active in 12.
     */
    public static final IncludedLayouts bindingConfig;
    /**
     * Slots 14 to 39 hold labels, dividers and guidelines. They are mapped so that mapBindings
     * fills them, but they are not passed to the superclass.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Every bit is set until the constructor's invalidateAll overwrites the field with 0x20.
     */
    public long dirtyFlags = -1L;

    public ZobTableFallbackBinding(View view) {
        // 40 slots in total: root 0, value texts 1 to 9, includes 10 to 13, and static views 14 to
        // 39.
        this(view, mapBindings(null, view, 40, bindingConfig, viewIdToIndex));
    }

    // objArr holds the views and included bindings found by mapBindings
    private ZobTableFallbackBinding(View view, Object[] objArr) {
        // The superclass receives slot 13 and then slot 10 as its two tables, followed by the
        // brake panels from slots 11 and 12 and the texts in the order 7, 9, 8, 1, 4, 6, 5, 3, 2.
        super(null, view, (TableStaticBinding) objArr[13], (TableStaticBinding) objArr[10], (BaseBrakePercentBinding) objArr[11], (BrakePercentBindingBase) objArr[12], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[1], (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[5], (TextView) objArr[3], (TextView) objArr[2]);
        ViewDataBinding tableStaticFirst = this.tableStaticFirst;
        // Found includes become contained bindings, so their rebind requests are forwarded to this
        // binding.
        if (tableStaticFirst != null) {
            setContainedBinding(tableStaticFirst);
        }
        ViewDataBinding tableStaticSecond = this.tableStaticSecond;
        if (tableStaticSecond != null) {
            setContainedBinding(tableStaticSecond);
        }
        ViewDataBinding baseBrakePercent = this.baseBrakePercent;
        if (baseBrakePercent != null) {
            setContainedBinding(baseBrakePercent);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        ViewDataBinding brakePercent = this.brakePercent;
        if (brakePercent != null) {
            setContainedBinding(brakePercent);
        }
        // These tags let mapBindings find the value texts. They are no longer needed once the
        // views sit in fields.
        this.TV40.setTag(null);
        this.TV43.setTag(null);
        this.TV44.setTag(null);
        this.TV50.setTag(null);
        this.TV51.setTag(null);
        this.TV52.setTag(null);
        this.TV53.setTag(null);
        this.TV54.setTag(null);
        this.TV55.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first frame writes all views, with nulls if no item has
        // been set yet.
        invalidateAll();
    }

    static {
        String[] strArr = {"activity_zob_zb_table", "detail_brake_percent", "detail_num_of_brake_active", "activity_zob_zb_table"};
        // Layout resource ids, in the same order as the include names above.
        int[] iArr = {R.layout.activity_zob_zb_table, R.layout.detail_brake_percent, R.layout.detail_num_of_brake_active, R.layout.activity_zob_zb_table};
        bindingConfig = new IncludedLayouts(40);
        bindingConfig.setIncludes(0, strArr, new int[]{10, 11, 12, 13}, iArr);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tv_static_highest_speed_activity_zob, 14);
        sparseIntArray.put(R.id.tv_static_train_length_activity_zob, 15);
        sparseIntArray.put(R.id.tv_static_number_of_zkv_activity_zob, 16);
        sparseIntArray.put(R.id.tv_static_uzb_executed_activity_zob, 17);
        sparseIntArray.put(R.id.divider29, 18);
        sparseIntArray.put(R.id.tv_static_brake_percent_activity_zob, 19);
        sparseIntArray.put(R.id.tv_static_num_of_brakes_activity_zob, 20);
        sparseIntArray.put(R.id.tv_static_brake_percentage_activity_zob, 21);
        sparseIntArray.put(R.id.divider_jzb, 22);
        sparseIntArray.put(R.id.tv_static_jzb_executed_activity_zob, 23);
        sparseIntArray.put(R.id.guideline40, 24);
        sparseIntArray.put(R.id.guideline39, 25);
        sparseIntArray.put(R.id.guideline_first_zob_table, 26);
        sparseIntArray.put(R.id.divider_uzb_left_col_, 27);
        sparseIntArray.put(R.id.divider_left_col_5, 28);
        sparseIntArray.put(R.id.divider_left_col_, 29);
        sparseIntArray.put(R.id.divider_left_col_2, 30);
        sparseIntArray.put(R.id.divider_left_col_3, 31);
        sparseIntArray.put(R.id.divider_left_col_4, 32);
        sparseIntArray.put(R.id.divider_left_col_6, 33);
        sparseIntArray.put(R.id.divider_left_col_7, 34);
        sparseIntArray.put(R.id.divider30, 35);
        sparseIntArray.put(R.id.divider31, 36);
        sparseIntArray.put(R.id.divider32, 37);
        sparseIntArray.put(R.id.divider33, 38);
        sparseIntArray.put(R.id.divider34, 39);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a flag set concurrently is either
            // handled in this pass or kept for the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZobActivityUIData item = this.mViewModel;
        // 0x10: item changed, 0x20: everything invalidated
        long itemDirty = dirtyFlags & 0x30L;
        ZobZBData firstTable = null;
        TextValue firstValue;
        ZobZBData secondTable;
        NumberOfBrakeActive numberOfBrakeActive;
        BrakePercent brakePercentData;
        TextValue thirdValue;
        TextValue zkvFirst;
        TextValue zkvSecond;
        TextValue zkvThird;
        TextValue weightFirst;
        TextValue weightThird;
        TextValue weightSecond;
        TextValue secondValue;
        // The item is read only when bit 0x10 or 0x20 is set, and the write block below uses the
        // same test, so the nulls in the else branch are never written.
        if (itemDirty != 0L) {
            Triple<TextValue, TextValue, TextValue> zkvDetail;
            Triple<TextValue, TextValue, TextValue> weightZkvDetail;
            if (item != null) {
                secondValue = item.iAxlesCountTrain;
                firstValue = item.highestSpeed;
                zkvDetail = item.numberOfZKV;
                weightZkvDetail = item.weightZKV;
                secondTable = item.uzbData;
                numberOfBrakeActive = item.numberOfBrakeActive;
                firstTable = item.jzbData;
                brakePercentData = item.brakePercent;
                thirdValue = item.trainLength;
            } else {
                // Without an item, all fields become null and are still written, which blanks the
                // tables, panels and texts.
                secondValue = null;
                firstValue = null;
                thirdValue = null;
                zkvDetail = null;
                weightZkvDetail = null;
                secondTable = null;
                numberOfBrakeActive = null;
                firstTable = null;
                brakePercentData = null;
            }
            // Example: if numberOfZKV is (x, y, z), then TV51 shows x, TV53 shows y and TV52 shows
            // z.
            if (zkvDetail != null) {
                zkvFirst = zkvDetail.getFirst();
                zkvSecond = zkvDetail.getSecond();
                zkvThird = zkvDetail.getThird();
            } else {
                zkvThird = null;
                zkvFirst = null;
                zkvSecond = null;
            }
            // The parts of weightZKV are sent first to TV40, second to TV44 and third to TV43.
            if (weightZkvDetail != null) {
                weightSecond = weightZkvDetail.getSecond();
                weightFirst = weightZkvDetail.getFirst();
                weightThird = weightZkvDetail.getThird();
            } else {
                weightThird = null;
                weightFirst = null;
                weightSecond = null;
            }
        } else {
            weightSecond = null;
            firstValue = null;
            thirdValue = null;
            zkvThird = null;
            weightThird = null;
            secondTable = null;
            numberOfBrakeActive = null;
            secondValue = null;
            brakePercentData = null;
            zkvFirst = null;
            zkvSecond = null;
            weightFirst = null;
        }
        if (itemDirty != 0L) {
            // Included bindings get their items here and render them in the flush at the end of
            // this method.
            this.tableStaticFirst.setItem(firstTable);
            this.tableStaticSecond.setItem(secondTable);
            this.baseBrakePercent.setViewModel(brakePercentData);
            this.brakePercent.setItem(numberOfBrakeActive);
            RowViewBindings.setValueText(this.TV40, weightFirst);
            RowViewBindings.setValueText(this.TV43, weightThird);
            RowViewBindings.setValueText(this.TV44, weightSecond);
            // TV50 shows highestSpeed, TV54 shows trainLength and TV55 shows iAxlesCountTrain.
            RowViewBindings.setValueText(this.TV50, firstValue);
            RowViewBindings.setValueText(this.TV51, zkvFirst);
            RowViewBindings.setValueText(this.TV52, zkvThird);
            RowViewBindings.setValueText(this.TV53, zkvSecond);
            RowViewBindings.setValueText(this.TV54, thirdValue);
            RowViewBindings.setValueText(this.TV55, secondValue);
        }
        // Runs whether or not this binding was dirty, because an include can have pending work of
        // its own.
        this.tableStaticSecond.executePendingBindings();
        this.baseBrakePercent.executePendingBindings();
        this.brakePercent.executePendingBindings();
        this.tableStaticFirst.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true on the first pending source: own flags, then each include.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.tableStaticSecond.hasPendingBindings()) {
            return true;
        }
        if (this.baseBrakePercent.hasPendingBindings()) {
            return true;
        }
        if (this.brakePercent.hasPendingBindings()) {
            return true;
        }
        if (this.tableStaticFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 overwrites a pending 0x10, but executeBindings rereads the whole item either
            // way.
            this.dirtyFlags = 32L;
        }
        this.tableStaticSecond.invalidateAll();
        this.baseBrakePercent.invalidateAll();
        this.brakePercent.invalidateAll();
        this.tableStaticFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(ZobActivityUIData item) {
        // Stored before the flag is raised, so the scheduled pass sees this item.
        this.mViewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding before the rebind is requested.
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
