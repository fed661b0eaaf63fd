/*
 * Binds a list item that has a bottom divider and a RecyclerView but no variables, so it only
 * tracks one dirty bit. Its view constructor maps seven slots, hands slots 4 and 3 to the base,
 * clears the root tag, tags the root with this binding under the library's dataBinding id and
 * marks itself dirty. executeBindings clears the bit.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;

public final class ZobDetailBinding4 extends ZobDetailBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0, which is absent from this map, is the root ConstraintLayout; the 7 slots cover
    // indices 0 to 6.
    sViewsWithIds.put(R.id.guidelineLeftOfTR, 1);
    sViewsWithIds.put(R.id.guidelineLeftOfDate, 2);
    sViewsWithIds.put(R.id.rv_zob_detail_list, 3);
    sViewsWithIds.put(R.id.divider_bottom_zob_acquaintance, 4);
    sViewsWithIds.put(R.id.group_expandable, 5);
    sViewsWithIds.put(R.id.barrier9, 6);
  }

  public ZobDetailBinding4(Object bindingComponent, View root, View dividerBottom,
      RecyclerView zobDetailList) {
    super(bindingComponent, root, dividerBottom, zobDetailList);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  // dirty flag
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ZobDetailBinding4(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ZobDetailBinding4(View view, Object[] bindings) {
        this(null, view, ((View) bindings[4]), ((RecyclerView) bindings[3]));
        // The field is set to all bits, then immediately replaced with 0x1 by invalidateAll.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root directly under the library's dataBinding id rather than through
        // setRootTag, so the view can later be traced back to this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
}
