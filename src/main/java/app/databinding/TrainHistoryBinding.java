/*
 * Binding for a train history header that has no bound data. The constructor hands the remove
 * button, the two sort areas and the two sort icons to ButtonBarBinding, and executeBindings only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;

public final class TrainHistoryBinding extends ButtonBarBinding {
   /**
    * Fills slots 1 to 12 of the 13-slot view array; slot 0 is the root ConstraintLayout.
    */
   public static final SparseIntArray indexByViewId;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      indexByViewId = ids;
      ids.put(R.id.guideline3, 1);
      ids.put(R.id.guideline5b, 2);
      ids.put(R.id.guideline8, 3);
      ids.put(R.id.tvTrainNumber, 4);
      ids.put(R.id.btnSortTrains, 5);
      ids.put(R.id.divider49, 6);
      ids.put(R.id.btnSortDate, 7);
      ids.put(R.id.divider50, 8);
      ids.put(R.id.tvTrainLastSearched, 9);
      ids.put(R.id.btnRemoveHistory, 10);
      ids.put(R.id.btnSortByTrainNumber, 11);
      ids.put(R.id.btnSortByDateSearched, 12);
   }

   public TrainHistoryBinding(View root) {
      this(root, mapBindings(null, root, 13, null, indexByViewId));
   }

   private TrainHistoryBinding(View root, Object[] views) {
      // The base receives slot 10 as an ImageButton, slots 12 and 11 as plain views and slots 7
      // and 5 as images, in that order.
      super(null, root, ((ImageButton) views[10]), ((View) views[12]), ((View) views[11]), ((ImageView) views[7]), ((ImageView) views[5]));
      ImageButton removeHistoryButton = (ImageButton) views[10];
      View sortByDateSearched = (View) views[12];
      View sortByTrainNumber = (View) views[11];
      ImageView sortDateIcon = (ImageView) views[7];
      ImageView sortTrainsIcon = (ImageView) views[5];
      View divider49 = (View) views[6];
      View divider50 = (View) views[8];
      Guideline guideline3 = (Guideline) views[1];
      Guideline guideline5b = (Guideline) views[2];
      Guideline guideline8 = (Guideline) views[3];
      TextView trainLastSearchedText = (TextView) views[9];
      TextView trainNumberText = (TextView) views[4];
      this.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No view depends on a variable, so a pass just clears dirtyFlags under the lock and
      // returns.
      synchronized (this) {
         this.dirtyFlags = 0L;
         return;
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
         // After this, hasPendingBindings reports true until the next executeBindings clears the
         // bit.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every call through the generic setter returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
