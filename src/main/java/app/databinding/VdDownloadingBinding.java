/*
 * Concrete download status binding. mapBindings fills six slots from the layout, with the root
 * ConstraintLayout in slot 0, and the constructor hands slots 1 to 5 to DownloadStatusBinding. No
 * variables are bound, so the dirty flag only records whether invalidateAll ran since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;

public final class VdDownloadingBinding extends DownloadStatusBinding {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    public VdDownloadingBinding(View view) {
        // Six slots, the root plus the five ids in viewIdToIndex. There are no includes, hence the
        // null config.
        this(view, mapBindings(null, view, 6, null, viewIdToIndex));
    }

    // objArr holds the views found by mapBindings
    private VdDownloadingBinding(View view, Object[] objArr) {
        // Slot order differs from parameter order: slot 1 is the refresh button, slot 4 (id
        // divider53) the icon, slot 5 the progress bar, slot 3 the error text and slot 2 the
        // title.
        super(null, view, (ImageButton) objArr[1], (ImageView) objArr[4], (ProgressBar) objArr[5], (TextView) objArr[3], (TextView) objArr[2]);
        // This -1 is overwritten by invalidateAll at the end of the constructor, which leaves 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        // Leaves a pending flag, so the first executeBindings runs and clears it to 0.
        invalidateAll();
    }

    static {
        viewIdToIndex.put(R.id.btn_refresh_zobs, 1);
        viewIdToIndex.put(R.id.tv_documntation_title_header_card_vd, 2);
        viewIdToIndex.put(R.id.tv_documentation_error_header_card_vd, 3);
        viewIdToIndex.put(R.id.divider53, 4);
        viewIdToIndex.put(R.id.pb_downloading_vd, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A flag of 0 means no rebind is pending. Any other value, 1 or the initial -1, means
            // a rebind is pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
