/*
 * Binds a row of four tab views to one TracksInfo value. Whenever bit 1 or 2 of dirtyFlags is set,
 * executeBindings passes the current pickerState to STBinding.showAndUpdatePlatformDataTag once
 * per tab, with tab numbers 1 to 4.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.ViewDataBindingBase;
import app.model.rows.TracksInfo;
import platform.STBinding;

public final class TabSelectorBinding extends ViewDataBindingBase {
   public long dirtyFlags;
   /**
    * Writing this field sets no dirty bit. A new value reaches the tabs only on a pass that finds
    * bit 1 or 2 set, such as after invalidateAll.
    */
   public TracksInfo pickerState;
   public final View tabFour;
   public final View tabOne;
   public final View tabThree;
   public final View tabTwo;

   public TabSelectorBinding(View root) {
      // The five slots are the root LinearLayout at index 0 and the four tabs at 1 to 4, so no id
      // table is needed.
      this(root, mapBindings(null, root, 5, null, null));
   }

   private TabSelectorBinding(View root, Object[] views) {
      super(null, root, 0);
      View first = (View) views[1];
      View second = (View) views[2];
      View third = (View) views[3];
      View fourth = (View) views[4];
      this.tabOne = first;
      this.tabTwo = second;
      this.tabThree = third;
      this.tabFour = fourth;
      this.dirtyFlags = -1L;
      this.tabOne.setTag(null);
      this.tabTwo.setTag(null);
      this.tabThree.setTag(null);
      this.tabFour.setTag(null);
      ((LinearLayout) views[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once so all four tabs are bound to the same object in this pass; a null value is
      // passed through as is.
      TracksInfo tracks = this.pickerState;
      if ((3L & flags) != 0L) {
         STBinding.showAndUpdatePlatformDataTag(this.tabOne, tracks, 1, null);
         STBinding.showAndUpdatePlatformDataTag(this.tabTwo, tracks, 2, null);
         STBinding.showAndUpdatePlatformDataTag(this.tabThree, tracks, 3, null);
         STBinding.showAndUpdatePlatformDataTag(this.tabFour, tracks, 4, null);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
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
