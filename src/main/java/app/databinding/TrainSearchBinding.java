/*
 * Binds the train search screen: a root ScrollView, three LinearLayout containers, six included
 * child bindings, and buttons, cards, lists and text views handed to the shared screen base.
 * setSearchViewModel stores the model and sets bit 0x40. executeBindings pushes that model into
 * the header, content and footer children, then flushes all six children. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to the same six children.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cz.melterel.etd.evmerio.R;
import app.evmerio.TrainInfo;

public final class TrainSearchBinding extends DetailScreenBaseBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // 30 is the slot count. setIncludes(1, ...) places the five card layouts included in container
    // slot 1 at slots 6, 7, 8, 9 and 11, and setIncludes(3, ...) places the header layout included
    // in slot 3 at slot 10.
    sIncludes = new IncludedLayouts(30);
    sIncludes.setIncludes(1, new String[] {"card_train_info_with_vd", "card_train_info_is", "card_train_info_offline", "card_train_info_routes", "card_screenshots"}, new int[] {6, 7, 8, 9, 11}, new int[] {R.layout.card_train_info_with_vd, R.layout.card_train_info_is, R.layout.card_train_info_offline, R.layout.card_train_info_routes, R.layout.card_screenshots});
    sIncludes.setIncludes(3, new String[] {"header_last_search_trains"}, new int[] {10}, new int[] {R.layout.header_last_search_trains});
    // Ids here are plain views; slots 1 to 3 are the tagged containers and slot 0 is the root
    // ScrollView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 4);
    sViewsWithIds.put(R.id.recyclerViewHead, 5);
    sViewsWithIds.put(R.id.cardOfflineMode, 12);
    sViewsWithIds.put(R.id.tvOfflineMode, 13);
    sViewsWithIds.put(R.id.cardViewContent, 14);
    sViewsWithIds.put(R.id.recyclerView, 15);
    sViewsWithIds.put(R.id.cardViewSearch, 16);
    sViewsWithIds.put(R.id.textView24, 17);
    sViewsWithIds.put(R.id.et_search_train, 18);
    sViewsWithIds.put(R.id.btn_search_train, 19);
    sViewsWithIds.put(R.id.cardViewNotFound, 20);
    sViewsWithIds.put(R.id.tv_not_found, 21);
    sViewsWithIds.put(R.id.btn_search_again, 22);
    sViewsWithIds.put(R.id.guideline, 23);
    sViewsWithIds.put(R.id.guideline6, 24);
    sViewsWithIds.put(R.id.guideline8, 25);
    sViewsWithIds.put(R.id.tvFavTrainsSign, 26);
    sViewsWithIds.put(R.id.cardViewFavTrains, 27);
    sViewsWithIds.put(R.id.rvFavTrains, 28);
    sViewsWithIds.put(R.id.btn_view_spo, 29);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public TrainSearchBinding(View root) {
    this(null, root, mapBindings(null, root, 30, sIncludes, sViewsWithIds));
  }
  private TrainSearchBinding(Object bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view found at that slot, and the arguments follow the base
    // constructor's parameter order. The loading and recycler head entries are wrapped with bind
    // only when their view was found and stay null otherwise.
    super(null, root
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[19]
        , (android.widget.Button) bindings[29]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (ButtonCardBinding) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (FabCardBinding) bindings[8]
        , (TrainInfoCardBinding) bindings[6]
        , (BaseCardTextBinding) bindings[7]
        , (TrainRoutesCardBindingBase) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.EditText) bindings[18]
        , (android.widget.ScrollView) bindings[0]
        , bindings[4] != null ? LoadingBinding.bind((View) bindings[4]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , bindings[5] != null ? RecyclerHeadBinding.bind((View) bindings[5]) : null
        , (ButtonBarBinding) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[21]
        );
    // setContainedBinding links each included binding to this one as its container; a child whose
    // include was not found is skipped.
    if (this.menuContainer != null) {
      setContainedBinding(this.menuContainer);
    }
    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }
    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    if (this.container2 != null) {
      setContainedBinding(this.container2);
    }
    if (this.footerBinding != null) {
      setContainedBinding(this.footerBinding);
    }
    this.secondRecyclerView.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    if (this.toolbarBinding != null) {
      setContainedBinding(this.toolbarBinding);
    }
    // setRootTag records this binding on the root view. invalidateAll comes last so that the
    // children it resets are already registered.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x80 falls inside the 0xc0 mask in executeBindings, so the first pass after a reset
        // pushes mSearchViewModel to the children even if setSearchViewModel was never called.
        mDirtyFlags = 0x80L;
    }
    contentBinding.invalidateAll();
    container2.invalidateAll();
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    toolbarBinding.invalidateAll();
    menuContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (container2.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (menuContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    contentBinding.setLifecycleOwner(owner);
    container2.setLifecycleOwner(owner);
    headerBinding.setLifecycleOwner(owner);
    footerBinding.setLifecycleOwner(owner);
    toolbarBinding.setLifecycleOwner(owner);
    menuContainer.setLifecycleOwner(owner);
  }

  @Override
  public final void setSearchViewModel(TrainInfo ViewModel) {
    // The field is written before the flag is set, so the rebind triggered by the flag reads the
    // new model; notifyChange alerts observers of this binding.
    this.mSearchViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared in one locked step, so a setter that runs during the pass
      // sets fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrainInfo viewModel = mSearchViewModel;
    if ((dirtyFlags & 0xc0L) != 0) {
      this.headerBinding.setInfo(viewModel);
      this.contentBinding.setDetail(viewModel);
      this.footerBinding.setItem(viewModel);
    }
    // Children are flushed on every pass, whether or not this binding had dirty bits, so their own
    // pending changes still execute.
    executeBindingsOn(this.contentBinding);
    executeBindingsOn(this.container2);
    executeBindingsOn(this.headerBinding);
    executeBindingsOn(this.footerBinding);
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.menuContainer);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model reaches this binding only through
        // setSearchViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
