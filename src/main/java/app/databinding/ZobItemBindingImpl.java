/*
 * Binds the number TextView of a zob item row through TitleTextBinding. The constructor does not
 * call invalidateAll, so mDirtyFlags starts at 0 and hasPendingBindings stays false until
 * invalidateAll sets 0x8. The next executeBindings copies and clears the flags, and because 0x8 &
 * 0xa is nonzero it writes the text through BitNumber.setTextIfChanged.
 */
package app.databinding;

import app.numeric.BitNumber;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;

public final class ZobItemBindingImpl extends TitleTextBinding {

	public static final SparseIntArray notesWithIds;
	public long mDirtyFlags;

	static {
		final SparseIntArray sparseIntArray = new SparseIntArray();
		notesWithIds = sparseIntArray;
		sparseIntArray.put(R.id.tvnum_zob_item, 2);
		sparseIntArray.put(R.id.tvstatictext_zob_item, 3);
	}

	@Override
	public final void executeBindings() {
		String num = null;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a flag set by a concurrent invalidateAll is either
			// seen in this pass or kept for the next one.
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0xaL) != 0) {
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
			// The flags are replaced rather than added to, since 0x8 alone is enough to select the
			// text update.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	public ZobItemBindingImpl(Object bindingComponent, View root, TextView tvnumZobItem) {
		super(bindingComponent, root, tvnumZobItem);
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
