/*
 * Fills four text views of a train-detail row from a TrainHeaderData object. The public
 * constructor lets mapBindings collect the views under root into 12 slots. It passes slots 1 to 4
 * to the base as its text views, clears their tags, then invalidates, so a first pass is always
 * scheduled. setTrainDetail and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes the flags and copies the object's strings into the views.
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

public final class LineInfoBinding extends TrainDetailBinding2  {


    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x2;
     * bit 0x1 marks a new detail object.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap;
    static {

        viewIdMap = new SparseIntArray();
        // Slots 5 to 11 hold views found by id; they take part in the layout but receive no data.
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
            // Swapping the flags under the lock keeps the bit of a setter that runs concurrently
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrainHeaderData trainDetail = mTrainDetail;
        String trainDetailEndStation = null;
        String trainDetailTrain = null;
        String trainDetailStartStation = null;
        String trainDetailDateTime = null;

        // Example: setTrainDetail leaves 0x1, and 0x1 & 3 = 1, so all four views are written; with
        // a null detail all four get null text.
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
            // Each view gets the field given here: trainNumberText takes dateTime, dateText takes
            // endStation, timeText takes startStation and stationText takes train.
            TextViewBindingAdapter.setText(this.trainNumberText, trainDetailDateTime);
            TextViewBindingAdapter.setText(this.dateText, trainDetailEndStation);
            TextViewBindingAdapter.setText(this.timeText, trainDetailStartStation);
            TextViewBindingAdapter.setText(this.stationText, trainDetailTrain);
        }
    }

    public LineInfoBinding(View root) {
        // mapBindings walks root and returns a 12-slot array; no component and no included layouts
        // are passed.
        this(root, mapBindings(null, root, 12, null, viewIdMap));
    }

    private LineInfoBinding(View root, Object[] bindings) {
        // The base receives slots 2, 4, 3 and 1, in that order, as its text views.
        super(null, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        // views without bindings of their own
        View divide50 = (View) bindings[7];
        View divide51 = (View) bindings[11];
        View divider49 = (View) bindings[6];
        Guideline guideline25 = (Guideline) bindings[8];
        Guideline guideline26 = (Guideline) bindings[9];
        ImageView imageView2 = (ImageView) bindings[10];
        TextView textView15 = (TextView) bindings[5];
        // Clearing the tags the layout put on the bound views keeps them from being taken for
        // binding markers later; setRootTag then ties root to this binding.
        this.dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stationText.setTag(null);
        this.timeText.setTag(null);
        this.trainNumberText.setTag(null);
        setRootTag(root);
        // Scheduling the first pass here fills the views even if setTrainDetail is never called,
        // with null text in that case.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 & 3 = 2, so the next pass rewrites all four views.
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
        // The field is stored before the bit is set, so the next pass reads the new object.
        this.mTrainDetail = TrainDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange informs observers; requestRebind schedules executeBindings.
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
