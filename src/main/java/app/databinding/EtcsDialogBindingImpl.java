/*
 * Maps the ETCS dialog layout's views into EtcsDialogBinding and binds nothing else. The public
 * constructor has mapBindings fill a 7-slot array, with the root ConstraintLayout at slot 0 and
 * the ids of the static table at slots 1 to 6. The private constructor then casts those slots into
 * the base fields. The dirty flags only record whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class EtcsDialogBindingImpl extends EtcsDialogBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_header_dialog_choose_etcs, 1);
		sViewsWithIds.put(R.id.rv_etcs, 2);
		sViewsWithIds.put(R.id.divider53, 3);
		sViewsWithIds.put(R.id.tv_error, 4);
		sViewsWithIds.put(R.id.btn_download_again, 5);
		sViewsWithIds.put(R.id.pb_loading, 6);
	}

	@Override
	public final void executeBindings() {
		// With nothing to bind, a pass only clears the flags, which keeps hasPendingBindings false
		// until the next invalidateAll.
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
			// Any nonzero value makes hasPendingBindings return true.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public EtcsDialogBindingImpl(final View view) {
		this(view, ViewDataBindingBase.mapBindings(view, 7, null, sViewsWithIds));
	}

	private EtcsDialogBindingImpl(View view, Object[] bindings) {
		super(null, view,
				(Button)bindings[5], (View)bindings[3], (ProgressBar)bindings[6], (RecyclerView)bindings[2], (TextView)bindings[4]);
		TextView headerText = (TextView)bindings[1];

		((ConstraintLayout)bindings[0]).setTag(null);
		setRootTag(view);
		// Sets the flags to 0x1 and schedules the first pass, which does nothing but clear them.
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
