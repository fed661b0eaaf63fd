/*
 * Fills a three-row table (when, where, whom) from a ZobZBData item. setItem stores the item and
 * sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings reads the
 * three TextValue entries and passes them to RowViewBindings.setValueText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import app.stations.RowViewBindings;
import zob.data.TextValue;
import zob.data.ZobZBData;

public final class ZbTableBinding extends TableStaticBinding {
   public static final SparseIntArray indexByViewId;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      indexByViewId = ids;
      // Slots 4 to 9 hold the static captions, the dividers and the barrier. Slots 1 to 3 are the
      // three value views and slot 0 is the root.
      ids.put(R.id.tv_when_zb_table_static, 4);
      ids.put(R.id.tv_where_zb_table_static, 5);
      ids.put(R.id.tv_whom_zb_table_static, 6);
      ids.put(R.id.divider_1_zb_table, 7);
      ids.put(R.id.divider_2_zb_table, 8);
      ids.put(R.id.barrier6, 9);
   }

   public ZbTableBinding(View root) {
      this(root, mapBindings(null, root, 10, null, indexByViewId));
   }

   private ZbTableBinding(View root, Object[] views) {
      // Slots 1, 2 and 3 become whenText, whereText and whomText in the base.
      super(null, root, ((TextView) views[1]), ((TextView) views[2]), ((TextView) views[3]));
      Barrier barrier = (Barrier) views[9];
      View dividerOne = (View) views[7];
      View dividerTwo = (View) views[8];
      TextView whenValue = (TextView) views[1];
      TextView whenStatic = (TextView) views[4];
      TextView whereValue = (TextView) views[2];
      TextView whereStatic = (TextView) views[5];
      TextView whomValue = (TextView) views[3];
      TextView whomStatic = (TextView) views[6];
      this.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.whenText.setTag(null);
      this.whereText.setTag(null);
      this.whomText.setTag(null);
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

      ZobZBData data = this.item;
      TextValue whenValue = null;
      TextValue whereValue = null;
      TextValue whomValue = null;
      // A null item leaves all three values null, and the block below still passes them to
      // setValueText.
      if ((flags & 3L) != 0L && data != null) {
         whereValue = data.getWhereText();
         whomValue = data.getWhomText();
         whenValue = data.getWhenText();
      }

      if ((flags & 3L) != 0L) {
         RowViewBindings.setValueText(this.whenText, whenValue);
         RowViewBindings.setValueText(this.whereText, whereValue);
         RowViewBindings.setValueText(this.whomText, whomValue);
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
         // Assigns 2, replacing any pending bit 1. Nothing is lost, because both bits trigger the
         // same update.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final void setItem(ZobZBData item) {
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyChange();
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
