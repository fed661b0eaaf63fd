/*
 * Binds a TrainHeaderData to the four text views of a train detail row. setTrainDetail stores the
 * data and sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings
 * snapshots the flags, reads four strings from the data and writes them to the views. A null
 * mTrainDetail sends null to all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.numeric.BitNumber;
import app.vv.ui.TrainHeaderData;
import cz.melterel.etd.evmerio.R;

public final class TrainDetailListBinding extends TrainDetailBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps seven layout ids to slots 5 through 11; slots 1 to 4 hold the text views and slot 0
        // the ConstraintLayout root.
        sViewsWithIds.put(R.id.textView15, 5);
        sViewsWithIds.put(R.id.divider49, 6);
        sViewsWithIds.put(R.id.divide50, 7);
        sViewsWithIds.put(R.id.guideline25, 8);
        sViewsWithIds.put(R.id.guideline26, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.divide51, 11);
    }

    public TrainDetailListBinding(View root) {
        // Twelve slots cover the root, the four text views and the seven id-mapped views; there
        // are no included layouts.
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private TrainDetailListBinding(View root, Object[] bindings) {
        // Slot 2 becomes trainNumberText, slot 4 dateText, slot 3 timeText and slot 1 stationText.
        super(null, root
            , ((TextView) bindings[2])
            , ((TextView) bindings[4])
            , ((TextView) bindings[3])
            , ((TextView) bindings[1])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Binding tags on the root and the text views are cleared once the views are captured.
        this.trainNumberText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.stationText.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes all four views, with null values while no data is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTrainDetail(TrainHeaderData TrainDetail) {
        this.mTrainDetail = TrainDetail;
        synchronized(this) {
            // ORed in, so a pending 0x2 full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        // requestRebind schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setTrainDetail call during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String trainDetailEndStation = null;
        String trainDetailTrain = null;
        String trainDetailStartStation = null;
        String trainDetailDateTime = null;
        TrainHeaderData trainDetail = mTrainDetail;

        // Mask 0x3 covers both the setter (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            BitNumber.setTextIfChanged(this.trainNumberText, trainDetailDateTime);
            BitNumber.setTextIfChanged(this.dateText, trainDetailEndStation);
            BitNumber.setTextIfChanged(this.timeText, trainDetailStartStation);
            BitNumber.setTextIfChanged(this.stationText, trainDetailTrain);
        }
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll then leaves only 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are not handled, so data has to go through setTrainDetail.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
