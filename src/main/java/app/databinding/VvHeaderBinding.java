/*
 * Binds a header with a title TextView and a value TextView that carry no variables. After a full
 * invalidation, the next binding pass clears both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VvHeaderBinding extends VvHeaderBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5; slots 1 and 2 are the title and value and slot 0 is the root, hence 6 in
    // mapBindings.
    sViewsWithIds.put(R.id.tv_in_station_static_vv_header_data, 3);
    sViewsWithIds.put(R.id.tv_valid_to_station_static_vv_header_data, 4);
    sViewsWithIds.put(R.id.guideline_half_vv_header_data, 5);
  }

  public long mDirtyFlags = -1L;

  public VvHeaderBinding(View root) {
    this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
  }
  private VvHeaderBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    ((TextView) this.valueView).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll sets 0x2, so 0x2 & 0x3 = 2 and both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, null);
      TextViewBindingAdapter.setText((TextView) this.valueView, null);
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
