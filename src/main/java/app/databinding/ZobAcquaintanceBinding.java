/*
 * Binds a list row holding a RecyclerView and a bottom divider. It has no variables, so a binding
 * pass only clears the pending flag. The View constructor maps seven slots and passes slot 4 as
 * the divider and slot 3 as the list to the base. It then tags the root and invalidates.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;

public final class ZobAcquaintanceBinding extends ZobDetailBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6; slot 0 is the root ConstraintLayout, hence 7 in mapBindings.
    sViewsWithIds.put(R.id.guidelineLeftOfTR, 1);
    sViewsWithIds.put(R.id.guidelineLeftOfDate, 2);
    sViewsWithIds.put(R.id.rv_zob_detail_list, 3);
    sViewsWithIds.put(R.id.divider_bottom_zob_acquaintance, 4);
    sViewsWithIds.put(R.id.group_expandable, 5);
    sViewsWithIds.put(R.id.barrier9, 6);
  }

  public long mDirtyFlags;

  public ZobAcquaintanceBinding(Object bindingComponent, View root, View divider, RecyclerView list) {
    super(bindingComponent, root, divider, list);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    synchronized(this) {
      mDirtyFlags = 0;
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

    public ZobAcquaintanceBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ZobAcquaintanceBinding(View view, Object[] bindings) {
        this(null, view, ((View) bindings[4]), ((RecyclerView) bindings[3]));
        // Set to all bits here, then replaced by 1 in invalidateAll.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root under the library's dataBinding id so the binding can be found from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
}
