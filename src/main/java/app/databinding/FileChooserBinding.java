/*
 * Binds a layout that has no variables. executeBindings only clears the dirty flags, so the bit 8
 * set by invalidateAll keeps hasPendingBindings true until the next rebind, and no view is
 * changed. viewIdMap gives two view ids slots 1 and 2. The constructor takes a constraint layout
 * from its caller and passes it on to SingleLayoutBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class FileChooserBinding extends SingleLayoutBindingBase {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public FileChooserBinding(final Object bindingComponent, final View view, final ConstraintLayout constraintLayout) {
        super(bindingComponent, view, constraintLayout);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.sp_choose_type, 1);
        viewIdMap.put(R.id.sp_choose_file, 2);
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
