/*
 * Copies four strings of a TrainHeaderData object into four text views of a station row.
 * Construction maps the views under root into 12 slots, hands slots 1 to 4 to the base, clears the
 * layout tags, tags the root and invalidates. After that, setTrainDetail or invalidateAll mark
 * dirtyFlags and request a rebind. executeBindings takes the flags under the lock and writes the
 * views only when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import app.vv.ui.TrainHeaderData;

public final class StationInfoBinding extends TrainDetailBinding2  {


    /**
     * The initial -1 never reaches a pass, because the constructor's invalidateAll overwrites it
     * with 0x2; 0x1 means a new detail object arrived.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap;
    static {

        viewIdMap = new SparseIntArray();
        // The ids listed here fill slots 5 to 11; these views are located but never written.
        viewIdMap.put(R.id.textView15, 5);
        viewIdMap.put(R.id.divider49, 6);
        viewIdMap.put(R.id.divide50, 7);
        viewIdMap.put(R.id.guideline25, 8);
        viewIdMap.put(R.id.guideline26, 9);
        viewIdMap.put(R.id.imageView2, 10);
        viewIdMap.put(R.id.divide51, 11);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the same lock as the read means a bit set by a setter on another
            // thread is either seen now or kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrainHeaderData trainDetail = mTrainDetail;
        String trainDetailEndStation = null;
        String trainDetailTrain = null;
        String trainDetailStartStation = null;
        String trainDetailDateTime = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 3 = 2, so the strings are read; a null
        // detail leaves all four as null.
        if ((dirtyFlags & 3) != 0) {
            if (trainDetail != null) {
                // read trainDetail.endStation
                trainDetailEndStation = trainDetail.endStation;
                // read trainDetail.train
                trainDetailTrain = trainDetail.train;
                // read trainDetail.startStation
                trainDetailStartStation = trainDetail.startStation;
                // read trainDetail.dateTime
                trainDetailDateTime = trainDetail.dateTime;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The pairs run: dateTime to trainNumberText, endStation to dateText, startStation to
            // timeText and train to stationText.
            TextViewBindingAdapter.setText(this.trainNumberText, trainDetailDateTime);
            TextViewBindingAdapter.setText(this.dateText, trainDetailEndStation);
            TextViewBindingAdapter.setText(this.timeText, trainDetailStartStation);
            TextViewBindingAdapter.setText(this.stationText, trainDetailTrain);
        }
    }

    public StationInfoBinding(View root) {
        // No component and no included layouts are given; 12 is the number of slots mapBindings
        // fills.
        this(root, mapBindings(null, root, 12, null, viewIdMap));
    }

    private StationInfoBinding(View root, Object[] bindings) {
        // Slots 2, 4, 3 and 1 go to the base in that order as its text views.
        super(null, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        // views without bindings of their own
        View divide50 = (View) bindings[7];
        View divide51 = (View) bindings[11];
        View divider49 = (View) bindings[6];
        Guideline guideline25 = (Guideline) bindings[8];
        Guideline guideline26 = (Guideline) bindings[9];
        ImageView imageView2 = (ImageView) bindings[10];
        TextView textView15 = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stationText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.trainNumberText.setTag(null);
        setRootTag(root);
        // Ends construction with a scheduled pass, so the views are written even before any
        // setTrainDetail call.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone makes the next pass write every
                // view.
                dirtyFlags = 0x2L;
        }

        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final void setTrainDetail(TrainHeaderData TrainDetail) {
        // Storing the object before setting 0x1 ensures the pass triggered by this bit sees it.
        this.mTrainDetail = TrainDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; then executeBindings is scheduled.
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
