/*
 * Maps the views of a layout with GPS distance, station, speed and delay texts but binds no data
 * to them. It extends the androidx ViewDataBinding directly. The androidx static mapBindings fills
 * a 12-slot array, with the root at slot 0 and the ids of the static table at slots 1 to 11. The
 * constructor casts each slot, so a view of the wrong type fails with a ClassCastException. It
 * then clears the root tag and requests a first pass, which only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;

public final class GarteTorTestBindingImpl extends ViewDataBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.guideline66, 1);
		sViewsWithIds.put(R.id.guideline69, 2);
		sViewsWithIds.put(R.id.guideline70, 3);
		sViewsWithIds.put(R.id.guideline68, 4);
		sViewsWithIds.put(R.id.imageView13, 5);
		sViewsWithIds.put(R.id.tv_distance_to, 6);
		sViewsWithIds.put(R.id.tv_station_gps_delay_test, 7);
		sViewsWithIds.put(R.id.tv_distance_from, 8);
		sViewsWithIds.put(R.id.imageView15, 9);
		sViewsWithIds.put(R.id.tv_speed_gps_delay_test, 10);
		sViewsWithIds.put(R.id.tv_text_gps_delay_test, 11);
	}



	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings true until executeBindings clears it.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public GarteTorTestBindingImpl(final View view) {
		this(view, mapBindings(null, view, 12, null, sViewsWithIds));
	}

	private GarteTorTestBindingImpl(View view, Object[] bindings) {
		// The third argument tells the base class that this binding observes no fields, which
		// matches onFieldChange always returning false.
		super(null, view, 0);
		Guideline guideline66 = (Guideline)bindings[1];
		Guideline guideline68 = (Guideline)bindings[4];
		Guideline guideline69 = (Guideline)bindings[2];
		Guideline guideline70 = (Guideline)bindings[3];
		ImageView imageView13 = (ImageView)bindings[5];
		ImageView imageView15 = (ImageView)bindings[9];
		TextView distanceFrom = (TextView)bindings[8];
		TextView distanceTo = (TextView)bindings[6];
		TextView speedText = (TextView)bindings[10];
		TextView stationText = (TextView)bindings[7];
		TextView delayText = (TextView)bindings[11];

		((ConstraintLayout)bindings[0]).setTag(null);
		setRootTag(view);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since this binding has nowhere to store one.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
