/*
 * Binds a train search screen made of a scroll view of cards, lists and search controls, plus six
 * included bindings. setSearchViewModel stores a TrainInfo and marks bit 0x40; invalidateAll sets
 * 0x80 and invalidates all six includes. When either bit is set, executeBindings hands the
 * TrainInfo to the content, footer and header includes. It then runs every include's pending
 * bindings, so one pass refreshes the whole screen. Pending checks and the lifecycle owner are
 * forwarded to the same six includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.evmerio.TrainInfo;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;

public final class TrainInfoBinding2 extends DetailScreenBaseBinding {
  /**
   * 27 slots. The LinearLayout in slot 1 includes five cards into slots 6, 7, 8, 9 and 11, and
   * slot 3 includes a header into slot 10.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(27);
  static {
    String[] includeArr_11 = {"card_train_info_with_vd", "card_train_info_is", "card_train_info_offline", "card_train_info_routes", "card_screenshots"};
    sIncludes.setIncludes(1, includeArr_11, new int[]{6,7,8,9,11}
      , new int[]{R.layout.card_train_info_with_vd,R.layout.card_train_info_is,R.layout.card_train_info_offline,R.layout.card_train_info_routes,R.layout.card_screenshots});
    String[] includeArr_31 = {"header_last_search_trains"};
    sIncludes.setIncludes(3, includeArr_31, new int[]{10}, new int[]{R.layout.header_last_search_trains});
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots for views found by id. Slots 4 and 5 hold plain views that the constructor wraps with
    // LoadingBinding.bind and RecyclerHeadBinding.bind, giving null when a view is absent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 4);
    sViewsWithIds.put(R.id.recyclerViewHead, 5);
    sViewsWithIds.put(R.id.btn_view_spo, 12);
    sViewsWithIds.put(R.id.cardOfflineMode, 13);
    sViewsWithIds.put(R.id.tvOfflineMode, 14);
    sViewsWithIds.put(R.id.cardViewContent, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
    sViewsWithIds.put(R.id.cardViewSearch, 17);
    sViewsWithIds.put(R.id.textView24, 18);
    sViewsWithIds.put(R.id.et_search_train, 19);
    sViewsWithIds.put(R.id.btn_search_train, 20);
    sViewsWithIds.put(R.id.cardViewNotFound, 21);
    sViewsWithIds.put(R.id.tv_not_found, 22);
    sViewsWithIds.put(R.id.btn_search_again, 23);
    sViewsWithIds.put(R.id.tvFavTrainsSign, 24);
    sViewsWithIds.put(R.id.cardViewFavTrains, 25);
    sViewsWithIds.put(R.id.rvFavTrains, 26);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80.
   */
  public long mDirtyFlags = -1L;

  public TrainInfoBinding2(View root) {
    this(null, root, ViewDataBindingBase.mapBindings(null, root, 27, sIncludes, sViewsWithIds));
  }
  private TrainInfoBinding2(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (Button) bindings[23]
      , (Button) bindings[20]
      , (Button) bindings[12]
      , (CardView) bindings[13]
      , (ButtonCardBinding) bindings[11]
      , (CardView) bindings[15]
      , (CardView) bindings[25]
      , (FabCardBinding) bindings[8]
      , (TrainInfoCardBinding) bindings[6]
      , (BaseCardTextBinding) bindings[7]
      , (TrainRoutesCardBindingBase) bindings[9]
      , (CardView) bindings[21]
      , (ConstraintLayout) bindings[17]
      , (EditText) bindings[19]
      , (ScrollView) bindings[0]
      , bindings[4] != null ? LoadingBinding.bind((View) bindings[4]) : null
      , (RecyclerView) bindings[16]
      , bindings[5] != null ? RecyclerHeadBinding.bind((View) bindings[5]) : null
      , (ButtonBarBinding) bindings[10]
      , (RecyclerView) bindings[26]
      , (TextView) bindings[24]
      , (TextView) bindings[22]
      );
    // Each non-null included binding is registered as a child of this one.
    if (this.container2 != null) {
      setContainedBinding(this.container2);
    }
    if (this.contentBinding != null) {
      setContainedBinding(this.contentBinding);
    }
    if (this.footerBinding != null) {
      setContainedBinding(this.footerBinding);
    }
    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }
    if (this.menuContainer != null) {
      setContainedBinding(this.menuContainer);
    }
    // Clears the tags mapBindings used to find the scroll view and the three LinearLayouts before
    // the root is tagged with this binding.
    this.scrollView.setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    if (this.toolbarBinding != null) {
      setContainedBinding(this.toolbarBinding);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // Includes keep their own flags, so each one is invalidated too; these calls need all six
    // includes to be non-null.
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    contentBinding.invalidateAll();
    menuContainer.invalidateAll();
    toolbarBinding.invalidateAll();
    container2.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns at the first include with pending work; the order only affects how many checks run.
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    if (menuContainer.hasPendingBindings()) {
        return true;
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (container2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so LiveData bound inside them is observed with this
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.footerBinding.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
    this.contentBinding.setLifecycleOwner(lifecycleOwner);
    this.menuContainer.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.container2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a setter called during the pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrainInfo searchModel = mSearchViewModel;
    // 0xc0 is 0x80 from invalidateAll plus 0x40 from setSearchViewModel. Either bit sends the
    // current model to the three includes; for example, setSearchViewModel alone gives 0x40 & 0xc0
    // = 0x40.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.contentBinding.setDetail(searchModel);
      this.footerBinding.setItem(searchModel);
      this.headerBinding.setInfo(searchModel);
    }
    // Runs each include's pending bindings now, so their views update in this same pass.
    footerBinding.executePendingBindings();
    headerBinding.executePendingBindings();
    contentBinding.executePendingBindings();
    menuContainer.executePendingBindings();
    toolbarBinding.executePendingBindings();
    container2.executePendingBindings();
  }
  @Override
  public final void setSearchViewModel(TrainInfo SearchModel) {
    this.mSearchViewModel = SearchModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyChange();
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
