/*
 * Binds a loading and retry layout that has no variables. It maps six layout ids to view slots and
 * keeps one dirty flag, so the data-binding runtime can tell whether a rebind is pending.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it, because
 * no view takes a bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class LoadingRetryBinding extends ProgressBinding {

    /**
     * Maps layout id to view slot, filled once in the static block with slots 1 to 6.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Zero means nothing is pending. invalidateAll sets it to 1 and executeBindings resets it to
     * 0, both under the instance lock.
     */
    public long dirtyFlags;

    public LoadingRetryBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, ProgressBar progressBar, TextView textView) {
        super(obj, view, button, constraintLayout, progressBar, textView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.btnRepeat, 1);
        sparseIntArray.put(R.id.pbLoading, 2);
        sparseIntArray.put(R.id.tv_loading, 3);
        sparseIntArray.put(R.id.btnSearch_again_load, 4);
        sparseIntArray.put(R.id.guideline21, 5);
        sparseIntArray.put(R.id.guideline22, 6);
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
            // Read under the lock so that a concurrent invalidateAll is either fully seen or not
            // seen at all.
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

    /**
     * The layout declares no variables, so every id is rejected by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
