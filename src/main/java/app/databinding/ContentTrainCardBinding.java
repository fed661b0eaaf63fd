/*
 * Binds the train-card variant whose four status labels are held by the base class, using a
 * 17-slot array. The ids fill slots 6 to 16, and slot 0 is the card. The constructor binds the
 * included header when present, clears the tags on the card, inner layout and labels, and
 * invalidates. invalidateAll sets bit 0x2, and a rebind that sees bit 0x1 or 0x2 hands null text
 * to each label.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class ContentTrainCardBinding extends StatusLabelsBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at -1 so a rebind is reported as pending from construction; invalidateAll then sets
    * exactly 2.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.header, 6);
      sViewsWithIds.put(R.id.fbOpenZob, 7);
      sViewsWithIds.put(R.id.textView21, 8);
      sViewsWithIds.put(R.id.guideline18, 9);
      sViewsWithIds.put(R.id.textView16, 10);
      sViewsWithIds.put(R.id.textView18, 11);
      sViewsWithIds.put(R.id.textView20, 12);
      sViewsWithIds.put(R.id.guideline19, 13);
      sViewsWithIds.put(R.id.guideline20, 14);
      sViewsWithIds.put(R.id.divider, 15);
      sViewsWithIds.put(R.id.divider3, 16);
   }

   public ContentTrainCardBinding(View root) {
      this(root, mapBindings(null, root, 17, null, sViewsWithIds));
   }

   private ContentTrainCardBinding(View root, Object[] views) {
      // The labels are slots 5, 3, 2 and 4 in that order after the card; these slots are not in
      // sViewsWithIds, so they come from the layout's binding tags.
      super(null, root, ((CardView) views[0]), (TextView) views[5], (TextView) views[3], (TextView) views[2], (TextView) views[4]);
      CardView card = (CardView) views[0];
      View divider = (View) views[15];
      View divider3 = (View) views[16];
      FloatingActionButton openZobButton = (FloatingActionButton) views[7];
      Guideline guideline18 = (Guideline) views[9];
      Guideline guideline19 = (Guideline) views[13];
      Guideline guideline20 = (Guideline) views[14];
      Object header = views[6];
      // TrainCardHeaderBinding.bind runs only when the header slot is filled.
      if (header != null) {
         TrainCardHeaderBinding.bind((View) header);
      }
      TextView textView16 = (TextView) views[10];
      TextView textView18 = (TextView) views[11];
      TextView textView20 = (TextView) views[12];
      TextView textView21 = (TextView) views[8];
      ((CardView) this.mDivider).setTag(null);
      ((ConstraintLayout) views[1]).setTag(null);
      this.mLabelA.setTag(null);
      this.mLabelB.setTag(null);
      this.mLabelC.setTag(null);
      this.mLabelD.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the flags in one locked step means a rebind requested during this pass
      // is kept for the next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Example: the constructor's invalidateAll leaves 2; 2 & 3 is non-zero, so all four labels
      // are handed null text once and hasPendingBindings turns false.
      if ((dirtyFlags & 3L) != 0L) {
         BitNumber.setTextIfChanged(this.mLabelA, null);
         BitNumber.setTextIfChanged(this.mLabelB, null);
         BitNumber.setTextIfChanged(this.mLabelC, null);
         BitNumber.setTextIfChanged(this.mLabelD, null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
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
