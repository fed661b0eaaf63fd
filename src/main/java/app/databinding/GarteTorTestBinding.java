/*
 * Binds a card layout of two images and five labels. The constructor maps the view tree into an
 * array, hands the images and labels to the base binding, clears their tags and marks the binding
 * dirty. executeBindings later puts the close icon on both images and passes null text to all five
 * labels. dirtyFlags is the only state that invalidateAll, hasPendingBindings and executeBindings
 * share, and each of them touches it only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import app.numeric.BitNumber;
import app.ui.util.UiHelpersKt;

public final class GarteTorTestBinding extends CardBaseBinding {
   /**
    * Maps layout view ids to slots 8 to 17 of the array built by mapBindings: five guidelines and
    * five static labels.
    */
   public static final SparseIntArray indexByViewId;
   /**
    * Bit mask of pending work. invalidateAll sets bit 2 and executeBindings tests bits 1 and 2
    * together, so either bit makes the next pass refresh every view; hasPendingBindings reports
    * any nonzero value.
    */
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      indexByViewId = ids;
      ids.put(R.id.guideline_fragment_gps_delay_test, 8);
      ids.put(R.id.guideline_fragment_gps_delay_testa, 9);
      ids.put(R.id.guideline_fragment_gps_delay_test2, 10);
      ids.put(R.id.guideline_fragment_gps_delay_test3, 11);
      ids.put(R.id.guideline_fragment_gps_delay_test4, 12);
      ids.put(R.id.tv_static_fragment_gps_delay_test, 13);
      ids.put(R.id.tv_static_fragment_gps_delay_testa, 14);
      ids.put(R.id.tv_static_fragment_gps_delay_test2, 15);
      ids.put(R.id.tv_static_fragment_gps_delay_test4, 16);
      ids.put(R.id.tv_static_fragment_gps_delay_test5, 17);
   }

   public GarteTorTestBinding(View root) {
      // The array has 18 slots. Index 0 is the root, 1 to 7 are the bound images and labels, and 8
      // to 17 come from indexByViewId.
      this(root, mapBindings(null, root, 18, null, indexByViewId));
   }

   private GarteTorTestBinding(View root, Object[] views) {
      // The base receives slots 6 and 7 as its two images and slots 1, 4, 3, 2 and 5 as its five
      // labels, in that argument order.
      super(null, root, ((ImageView) views[6]), ((ImageView) views[7]), ((TextView) views[1]), (TextView) views[4], (TextView) views[3], (TextView) views[2], (TextView) views[5]);
      Guideline guideline = (Guideline) views[8];
      Guideline guideline2 = (Guideline) views[10];
      Guideline guideline3 = (Guideline) views[11];
      Guideline guideline4 = (Guideline) views[12];
      Guideline guidelineA = (Guideline) views[9];
      ImageView dPresentImage = (ImageView) views[6];
      ImageView notDPresentImage = (ImageView) views[7];
      TextView staticLabel = (TextView) views[13];
      TextView staticLabel2 = (TextView) views[15];
      TextView dPresentLabel = (TextView) views[1];
      TextView staticLabel4 = (TextView) views[16];
      TextView staticLabel5 = (TextView) views[17];
      TextView staticLabelA = (TextView) views[14];
      // invalidateAll replaces this with 2 at the end of the constructor, so the first pass sees
      // bit 2 and updates every view.
      this.dirtyFlags = -1L;
      ((ImageView) this.imageFirst).setTag(null);
      ((ImageView) this.imageSecond).setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.labelFirst.setTag(null);
      this.labelSecond.setTag(null);
      this.labelThird.setTag(null);
      this.labelFourth.setTag(null);
      this.labelFifth.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // Taking and clearing the flags under the lock means bits set by another thread after
         // this point stay set for a later pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bits 1 and 2 lead to the same update, since every value written here is a constant rather
      // than a variable.
      if ((3L & flags) != 0L) {
         UiHelpersKt.setCloseIcon((ImageView) this.imageFirst);
         UiHelpersKt.setCloseIcon((ImageView) this.imageSecond);
         BitNumber.setTextIfChanged(this.labelFirst, null);
         BitNumber.setTextIfChanged(this.labelSecond, null);
         BitNumber.setTextIfChanged(this.labelThird, null);
         BitNumber.setTextIfChanged(this.labelFourth, null);
         BitNumber.setTextIfChanged(this.labelFifth, null);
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
