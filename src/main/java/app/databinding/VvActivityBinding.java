/*
 * Binds a screen with a header include, a loading view, a RecyclerView, two buttons and two text
 * views, and pushes mViewModel into the included header binding. Construction maps ten slots,
 * registers the header child, clears the root ConstraintLayout tag and calls invalidateAll, which
 * sets bit 0x10 and resets the child too. executeBindings then hands the model to the header when
 * a bit in 0x14 is pending, and always flushes the child.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;
import app.vv.ui.TrainHeaderData;

public final class VvActivityBinding extends VvActivityBindingBase {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(10);
    // The header layout included in root slot 0 is placed at slot 2.
    sIncludes.setIncludes(0, new String[] {"header_vv_activity"}, new int[] {2}, new int[] {R.layout.header_vv_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 1);
    sViewsWithIds.put(R.id.guideline14, 3);
    sViewsWithIds.put(R.id.rv_vv, 4);
    sViewsWithIds.put(R.id.tvErrorMsg, 5);
    sViewsWithIds.put(R.id.btnOpenZob, 6);
    sViewsWithIds.put(R.id.btnDetail, 7);
    sViewsWithIds.put(R.id.tv_invalidated, 8);
    sViewsWithIds.put(R.id.barrier_invalidated, 9);
  }

  public VvActivityBinding(View root) {
    this(null, root, mapBindings(null, root, 10, sIncludes, sViewsWithIds));
  }
  private VvActivityBinding(Object bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the header child. Slot 1 is wrapped with LoadingBinding.bind only when the loading
    // view exists.
    super(null, root
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[6]
        , (TrainDetailBinding2) bindings[2]
        , bindings[1] != null ? LoadingBinding.bind((View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    if (this.headerVvBinding != null) {
      setContainedBinding(this.headerVvBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    headerVvBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerVvBinding.hasPendingBindings()) {
      return true;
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
    TrainHeaderData viewModel = mViewModel;
    // Example: after invalidateAll the flags are 0x10, and 0x10 & 0x14 = 0x10, so the header
    // receives mViewModel. Assigning the public mViewModel field sets no bit, so a new value waits
    // for such a pass.
    if ((dirtyFlags & 0x14L) != 0) {
      this.headerVvBinding.setTrainDetail(viewModel);
    }
    executeBindingsOn(this.headerVvBinding);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
