/*
 * Binds the number TextView of a zob item row through TitleTextBinding. The constructor only
 * passes its views on and does not call invalidateAll, so mDirtyFlags starts at 0 and nothing is
 * pending until invalidateAll sets 2. executeBindings then clears the flags and, because 2 & 3 is
 * nonzero, writes the text through BitNumber.setTextIfChanged.
 */
package app.databinding;

import app.numeric.BitNumber;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;

public final class ZobItemAltBindingImpl extends TitleTextBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags;

	static {
		sViewsWithIds.put(R.id.tvnum_zob_item, 2);
		sViewsWithIds.put(R.id.tvstatictext_zob_item, 3);
	}

	@Override
	public final void executeBindings() {
		String num = null;
		long dirtyFlags;
		// The flags are read and cleared under the same lock that invalidateAll takes.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 3L) != 0) {
			BitNumber.setTextIfChanged(titleText, num);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	public ZobItemAltBindingImpl(Object component, View root, TextView tvnumZobItem) {
		super(component, root, tvnumZobItem);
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
