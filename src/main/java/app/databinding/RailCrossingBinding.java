/*
 * Binds a rail-crossing row that contains an included TrainXmlBinding, two LinearLayout containers
 * and a horizontal scroll view. The three setters store a crossing item, a click handler and a
 * view model, and each raises its own dirty bit. executeBindings forwards the item and the view
 * model into the included binding, fills both containers with the item's precautions, and sets the
 * scroll view from the handler. The included binding is flushed at the end of the same pass, and
 * invalidation and pending checks are passed through to it, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import app.model.rows.DetailCallbacks;
import app.model.rows.RailCrossItem;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import androidx.databinding.ViewDataBinding;

public final class RailCrossingBinding extends ScrollImagesBindingBase {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final HorizontalScrollView horizontalScrollView;
   /**
    * Bit 2 is the item, bit 4 the click handler, bit 16 the view model and bit 32 full
    * invalidation. The initial -1 holds every bit until the constructor's invalidateAll sets 32.
    */
   public long mDirtyFlags = -1L;

   static {
      String[] includeNames = new String[]{"item_ttp_rail_crossing"};
      sIncludes = new IncludedLayouts(6);
      // Slot 4 receives the binding of the included item_ttp_rail_crossing layout inside the view
      // at slot 0. The composeView at slot 5 is found by id, giving 6 slots in all.
      sIncludes.setIncludes(0, includeNames, new int[]{4}, new int[]{R.layout.item_ttp_rail_crossing});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.composeView, 5);
   }

   public RailCrossingBinding(View root) {
      this(root, mapBindings(null, root, 6, sIncludes, sViewsWithIds));
   }

   private RailCrossingBinding(View root, Object[] objects) {
      super(null, root, ((TrainXmlBinding)objects[4]), (LinearLayout)objects[1], (LinearLayout)objects[3]);
      ComposeView composeView = (ComposeView)objects[5];
      TrainXmlBinding trainXmlBinding = (TrainXmlBinding)objects[4];
      // Registering the included binding as contained ties it to this binding when it is present.
      ViewDataBinding included = this.includedView;
      if (included != null) {
         setContainedBinding(included);
      }

      ((LinearLayout)objects[0]).setTag(null);
      this.horizontalScrollView = (HorizontalScrollView)objects[2];
      this.horizontalScrollView.setTag(null);
      this.layoutStart.setTag(null);
      this.layoutEnd.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RailCrossItem imagesData = this.imagesData;
      DetailCallbacks clickHandler = this.clickHandler;
      XmlFragmentViewModel viewModel = this.viewModel;
      // Each mask pairs one setter bit with invalidation bit 32: 0x24 = 4|32, 0x30 = 16|32 and
      // 0x22 = 2|32. So after invalidateAll, with flags at 32, every block below runs.
      long clickHandlerDirty = 0x24L & dirtyFlags;
      long viewModelDirty = dirtyFlags & 0x30L;
      // Changes are passed on to the included layout's binding as well.
      if ((0x22L & dirtyFlags) != 0L) {
         // The item is written straight into the included binding's field, and bit 1 is raised
         // there so that its own pass picks the item up. The same item is then laid into both
         // containers.
         TrainXmlBinding includedBinding = (TrainXmlBinding)this.includedView;
         includedBinding.trainInfoState = imagesData;
         synchronized (includedBinding) {
            includedBinding.mDirtyFlags |= 1L;
         }

         includedBinding.notifyChange();
         includedBinding.requestRebind();
         RowViewBindings.fillPrecautions(this.layoutStart, imagesData);
         RowViewBindings.fillPrecautions(this.layoutEnd, imagesData);
      }

      if (viewModelDirty != 0L) {
         // The view model is handed to the included binding with bit 4 of that binding raised for
         // it.
         TrainXmlBinding includedBinding = (TrainXmlBinding)this.includedView;
         includedBinding.viewModel = viewModel;
         synchronized (includedBinding) {
            includedBinding.mDirtyFlags |= 4L;
         }

         includedBinding.notifyChange();
         includedBinding.requestRebind();
      }

      if (clickHandlerDirty != 0L) {
         // Only the click handler decides the scroll view's state here; a new item alone does not
         // reach this call.
         RowViewBindings.setVisibleIfAsc(this.horizontalScrollView, clickHandler);
      }

      // Runs the included binding's pass now, even when nothing here was dirty, so the values
      // forwarded above are applied in this same pass.
      this.includedView.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Work still pending in the included binding counts as pending here too.
      return this.includedView.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 32L;
      }

      // The included binding is invalidated as well, so the next pass rebuilds both.
      this.includedView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setEventModel(DetailCallbacks clickHandler) {
      this.clickHandler = clickHandler;
      synchronized (this) {
         // The OR keeps other pending bits, so the handler and an earlier item or model change are
         // all applied in one pass.
         this.mDirtyFlags |= 4L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void setImagesData(RailCrossItem imagesData) {
      this.imagesData = imagesData;
      synchronized (this) {
         // Raises only bit 2, which the 0x22 mask in executeBindings picks up.
         this.mDirtyFlags |= 2L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   @Override
   public final void setViewModel(XmlFragmentViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Raises bit 16, which the 0x30 mask in executeBindings picks up.
         this.mDirtyFlags |= 16L;
      }

      this.notifyChange();
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; values can only be set through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
