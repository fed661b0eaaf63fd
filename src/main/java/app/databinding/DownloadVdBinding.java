/*
 * Binds a documentation download header card with a refresh button, title and error texts, a
 * divider and a progress bar. The views are only looked up and handed to the superclass, and
 * nothing is bound from data. The dirty flag therefore only records that a pass is pending, and
 * executeBindings merely clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class DownloadVdBinding extends DownloadStatusBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_refresh_zobs, 1);
        sViewsWithIds.put(R.id.tv_documntation_title_header_card_vd, 2);
        sViewsWithIds.put(R.id.tv_documentation_error_header_card_vd, 3);
        sViewsWithIds.put(R.id.divider53, 4);
        // Ids map to slots 1 to 5, and slot 0 is the root ConstraintLayout, so mapBindings is
        // given 6 slots.
        sViewsWithIds.put(R.id.pb_downloading_vd, 5);
    }

    public DownloadVdBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private DownloadVdBinding(View root, Object[] bindings) {
        // Slot 4 (divider53) is passed as an ImageView, so that layout element must be one or the
        // cast fails.
        super(null, root, (ImageButton) bindings[1], (ImageView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 1 only marks a pending pass. hasPendingBindings() stays true until U() clears
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a pass does, so hasPendingBindings returns false after it.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
