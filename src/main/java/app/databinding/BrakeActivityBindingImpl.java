/*
 * Binds a ZobActivityUIData to the brake screen by spreading its brake weight triple and text
 * values over five TextViews and handing the same data object to the two included row bindings.
 * The public constructor lets mapBindings fill a 24-slot view array from the include table and the
 * id table built in the static block. The private constructor then casts those slots into the base
 * fields. Work is driven by mDirtyFlags: invalidateAll sets a bit, requestRebind schedules
 * executeBindings, and executeBindings clears the flags under the lock before reading detailState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import app.stations.RowViewBindings;
import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import kotlin.Triple;
import zob.data.TextValue;
import zob.data.ZobActivityUIData;

public final class BrakeActivityBindingImpl extends BrakeActivityBinding {

	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		// Records that the ConstraintLayout in slot 1 holds two included layouts, which
		// mapBindings puts in slots 7 and 8; the private constructor turns slot 7 into composeFab
		// and slot 8 into fabMenu.
		includedLayouts = new IncludedLayouts(24);
		sViewsWithIds = new SparseIntArray();
		includedLayouts.setIncludes(
				1,
				new String[] {
						"acivity_zob_number_of_brake_active_without_g",
						"acivity_zob_number_of_brake_active" },
				new int[] { 7, 8 },
				new int[] {
						R.layout.acivity_zob_number_of_brake_active_without_g,
						R.layout.acivity_zob_number_of_brake_active }
		);
		// Views found by id fill slots 9 to 23; of these, slot 15 becomes actionButton and slot 20
		// becomes statusText.
		sViewsWithIds.put(R.id.tv_static_established_braking_system, 9);
		sViewsWithIds.put(R.id.guideline43, 10);
		sViewsWithIds.put(R.id.tv_static_num_of_brakes_active_brake_regime_activity_zob, 11);
		sViewsWithIds.put(R.id.divider63, 12);
		sViewsWithIds.put(R.id.divider64, 13);
		sViewsWithIds.put(R.id.tv_static_need_force, 14);
		sViewsWithIds.put(R.id.btn_need_force, 15);
		sViewsWithIds.put(R.id.divider65, 16);
		sViewsWithIds.put(R.id.tv_static_brake_weight, 17);
		sViewsWithIds.put(R.id.tv_static_written_by, 18);
		sViewsWithIds.put(R.id.divider68, 19);
		sViewsWithIds.put(R.id.tv_result, 20);
		sViewsWithIds.put(R.id.divider44, 21);
		sViewsWithIds.put(R.id.divider45, 22);
		sViewsWithIds.put(R.id.barrier5, 23);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the same lock that invalidateAll takes, so a
		// change flagged while this pass runs stays set for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ZobActivityUIData data = detailState;
		TextValue weightFirst = null;
		TextValue establishedBrakeSystem;
		TextValue writtenBy;
		TextValue weightSecond;
		TextValue weightThird;
		// Mask 0xc covers bit 0x8, which invalidateAll sets, and bit 0x4. If neither bit is set,
		// every value stays null and the view updates below are skipped. Example: after
		// invalidateAll, 0x8 & 0xc = 0x8, so the values are read from detailState.
		if ((dirtyFlags & 0xcL) != 0) {
			Triple<TextValue, TextValue, TextValue> brakeWeight;
			if (data != null) {
				establishedBrakeSystem = data.establishedBrakeSystem;
				writtenBy = data.writtenBy;
				brakeWeight = data.brakeWeight;
			} else {
				establishedBrakeSystem = null;
				writtenBy = null;
				brakeWeight = null;
			}
			// A null detailState or a null brakeWeight leaves all three weight values null, and
			// they are still passed to the TextViews below.
			if (brakeWeight != null) {
				weightFirst = brakeWeight.getFirst();
				weightSecond = brakeWeight.getSecond();
				weightThird = brakeWeight.getThird();
			} else {
				weightThird = null;
				weightSecond = null;
			}
		} else {
			establishedBrakeSystem = null;
			writtenBy = null;
			weightThird = null;
			weightSecond = null;
		}
		if ((dirtyFlags & 0xcL) != 0) {
			// Both included bindings get the same data object. Setting bit 0x1 and calling
			// invalidateAll on each one makes its own pass read that object, and that pass runs
			// through executePendingBindings at the end of this method.
			DividerBinding impl3 = (DividerBinding)fabMenu;
			impl3.viewModel = data;
			synchronized (impl3) {
				impl3.dirtyFlags |= 0x1L;
			}
			impl3.notifyChange();
			impl3.invalidateAll();
			InfoRowBindingImpl impl2 = (InfoRowBindingImpl)composeFab;
			impl2.infoData = data;
			synchronized (impl2) {
				impl2.dirtyFlags |= 0x1L;
			}
			impl2.notifyChange();
			impl2.invalidateAll();
			// The triple maps in order to titleLabel, valueText and unitText; statusText gets no
			// value here.
			RowViewBindings.setValueText(titleLabel, weightFirst);
			RowViewBindings.setValueText(valueText, weightSecond);
			RowViewBindings.setValueText(unitText, weightThird);
			RowViewBindings.setValueText(hintText, writtenBy);
			RowViewBindings.setValueText(noteText, establishedBrakeSystem);
		}
		// Runs after the new data was handed over, so the included rows refresh in the same pass.
		// It also runs when this binding had nothing dirty, which flushes changes the included
		// bindings flagged themselves.
		composeFab.executePendingBindings();
		fabMenu.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Reports pending work if this binding or either included binding still has dirty flags.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (composeFab.hasPendingBindings()) {
			return true;
		}
		if (fabMenu.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces the flags rather than ORing them, and also invalidates the included
			// bindings, so a full rebind refreshes every row.
			mDirtyFlags = 0x8L;
		}
		composeFab.invalidateAll();
		fabMenu.invalidateAll();
		requestRebind();
	}

	public BrakeActivityBindingImpl(View root) {
		this(root, ViewDataBindingBase.mapBindings(root, 24, includedLayouts, sViewsWithIds));
	}

	private BrakeActivityBindingImpl(View root, Object[] bindings) {
		super(
				null,
				root,
				(Button)bindings[15],
				(FourTextBinding)bindings[8],
				(InfoRowBinding)bindings[7],
				(TextView)bindings[3],
				(TextView)bindings[5],
				(TextView)bindings[4],
				(TextView)bindings[2],
				(TextView)bindings[20],
				(TextView)bindings[6]
		);
		Barrier barrier = (Barrier)bindings[23];
		View divider44 = (View)bindings[21];
		View divider45 = (View)bindings[22];
		View divider63 = (View)bindings[12];
		View divider64 = (View)bindings[13];
		View divider65 = (View)bindings[16];
		View divider68 = (View)bindings[19];
		Guideline guideline43 = (Guideline)bindings[10];
		TextView staticBrakeWeight = (TextView)bindings[17];
		TextView staticEstablishedBrakingSystem = (TextView)bindings[9];
		TextView staticNeedForce = (TextView)bindings[14];
		TextView staticNumOfBrakesActive = (TextView)bindings[11];
		TextView staticWrittenBy = (TextView)bindings[18];
		if (fabMenu != null) {
			setContainedBinding(fabMenu);
		}
		if (composeFab != null) {
			setContainedBinding(composeFab);
		}
		((NestedScrollView) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		this.titleLabel.setTag(null);
		this.valueText.setTag(null);
		this.unitText.setTag(null);
		this.hintText.setTag(null);
		this.noteText.setTag(null);
		setRootTag(root);
		// Called last, after all fields and tags are set, so the first pass runs with bit 0x8 and
		// fills every view once.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; data reaches this binding only through the
        // detailState field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
