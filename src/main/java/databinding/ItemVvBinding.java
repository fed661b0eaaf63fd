package databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout item_vv (DataBinderMapperImpl, case 101): three text rows and no bound
 * variables, so a pass only clears the dirty flags.
 */
public class ItemVvBinding extends ViewDataBindingBase {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ItemVvBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
