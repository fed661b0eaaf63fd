/*
 * Binds one station row. Setters store a StationItem, list order callbacks or an XML view model
 * and mark a dirty bit; executeBindings later pushes the stored values into the row's
 * LinearLayouts, scroll views and the included header. The bits are 0x2 for setSpoViewModel, 0x4
 * for setCargoItem, 0x10 for setXmlViewModel and 0x20 for invalidateAll. Each block of
 * executeBindings runs when any bit of its mask is set, and the pass ends by running the header's
 * own pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.stations.RowViewBindings;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public final class CargoStationBinding extends XmlSpoBaseBinding {
  /**
   * Ten binding slots; the root in slot 0 includes item_station_cargo_d3_v2, and that include's
   * binding lands in slot 9.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
  static {
    String[] includeArr_617 = {"item_station_cargo_d3_v2"};
    sIncludes.setIncludes(0, includeArr_617, new int[]{9}
      , new int[]{R.layout.item_station_cargo_d3_v2});
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
   */
  public long mDirtyFlags = -1L;
  public final HorizontalScrollView mboundView2;
  public final HorizontalScrollView mboundView4;
  public final HorizontalScrollView mboundView6;

  public CargoStationBinding(View root) {
    this(null, root, mapBindings(null, root, 10, sIncludes, null));
  }
  private CargoStationBinding(Object bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (XmlFragmentBinding5) bindings[9]
      , (LinearLayout) bindings[5]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[3]
      , (LinearLayout) bindings[7]
      );
    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }
    // Clears the tags mapBindings used to find each view, before setRootTag tags the root with
    // this binding.
    this.cardOffers.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView2 = (HorizontalScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (HorizontalScrollView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (HorizontalScrollView) bindings[6];
    this.mboundView6.setTag(null);
    this.cardRoutes.setTag(null);
    this.cardItems.setTag(null);
    this.cardStops.setTag(null);
    this.cardSummary.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a setter that runs during this pass sets its
      // bit again and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the fields once so every block below works on the same values even if a setter runs
    // meanwhile.
    StationItem cargoItem = mCargoItem;
    DetailCallbacks trainItem = mTrainItem;
    XmlFragmentViewModel xmlViewModel = mXmlViewModel;
    // 0x24 is 0x20 plus 0x04 from setCargoItem. headerBinding must be an
    // StationTimesItemBinding, or the cast throws.
    if ((dirtyFlags & 0x24L) != 0) {
      // The included header is updated directly and marked dirty.
      StationTimesItemBinding header = (StationTimesItemBinding) this.headerBinding;
      header.mHeaderModel = cargoItem;
      synchronized (header) {
        header.mDirtyFlags |= 2L;
      }
      header.notifyChange();
      header.requestRebind();
      RowViewBindings.fillNotes(this.cardOffers, cargoItem);
      RowViewBindings.setRailBackground(this.mboundView4, cargoItem);
      RowViewBindings.fillPrecautions(this.cardStops, cargoItem);
      RowViewBindings.fillPrecautions(this.cardSummary, cargoItem);
    }
    // 0x30 is 0x20 plus 0x10 from setXmlViewModel.
    if ((dirtyFlags & 0x30L) != 0) {
      StationTimesItemBinding header = (StationTimesItemBinding) this.headerBinding;
      header.mViewModel = xmlViewModel;
      synchronized (header) {
        header.mDirtyFlags |= 8L;
      }
      header.notifyChange();
      header.requestRebind();
    }
    // 0x28 is 0x20 plus 0x08; no setter in this class sets 0x08, so this block runs after
    // invalidateAll, which setListSorting calls after storing mTrainItem.
    if ((dirtyFlags & 0x28L) != 0) {
      StationTimesItemBinding header = (StationTimesItemBinding) this.headerBinding;
      header.mTrackModel = trainItem;
      synchronized (header) {
        header.mDirtyFlags |= 4L;
      }
      header.notifyChange();
      header.requestRebind();
      RowViewBindings.setVisibleIfAsc(this.mboundView2, trainItem);
      RowViewBindings.setVisibleIfDsc(this.mboundView6, trainItem);
      RowViewBindings.setVisibleIfAsc(this.cardRoutes, trainItem);
      RowViewBindings.setVisibleIfDsc(this.cardItems, trainItem);
    }
    // 0x26 is 0x20, 0x04 and 0x02: a new cargo item or a setSpoViewModel call both refill
    // cardRoutes and cardItems from the current cargoItem.
    if ((dirtyFlags & 0x26L) != 0) {
      RowViewBindings.fillSpoLayout(this.cardRoutes, cargoItem);
      RowViewBindings.fillSpoLayout(this.cardItems, cargoItem);
    }
    // Applies the header bits set above in this same pass instead of waiting for the header's own
    // scheduled rebind.
    this.headerBinding.executePendingBindings();
  }
  @Override
  public final void setSpoViewModel(SPOXMLViewModel SpoViewModel) {
    // The argument is not kept; the bit only re-runs the 0x26 block with the current cargoItem.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }
  @Override
  public final void setCargoItem(StationItem CargoItem) {
    this.mCargoItem = CargoItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyChange();
    requestRebind();
  }
  @Override
  public final void setXmlViewModel(XmlFragmentViewModel XmlViewModel) {
    this.mXmlViewModel = XmlViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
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
