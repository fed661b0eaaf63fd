/*
 * Binding for the train info card. The public constructor maps nine view slots by layout id,
 * clears the root ConstraintLayout's tag, tags the root view and requests the first rebind. Only
 * the flag cycle is implemented: invalidateAll sets 1 and requests a rebind, and executeBindings
 * writes nothing to the eight text views; it only clears the flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class TrainCardBinding extends FlagValues {

    /**
     * Places the eight card text views in slots 1 to 8, next to the root in slot 0.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at 0 when built through the first constructor, which never calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.tv_train_number_card_train, 1);
        viewIndexById.put(R.id.tv_delay_card_train, 2);
        viewIndexById.put(R.id.tv_start_station_card_train, 3);
        viewIndexById.put(R.id.tv_destionation_card_train, 4);
        viewIndexById.put(R.id.tv_train_length_card_train, 5);
        viewIndexById.put(R.id.tv_heating_card_train, 6);
        viewIndexById.put(R.id.tv_door_system_card_train, 7);
        viewIndexById.put(R.id.tv_brake_system_card_train, 8);
    }

    public TrainCardBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public TrainCardBinding(View view) {
        // 9 is the slot count, one above the highest index, 8.
        this(view, mapBindings(null, view, 9, null, viewIndexById));
    }

    private TrainCardBinding(View view, Object[] bindings) {
        this(0, view, null);
        // The -1 written here is replaced by 1 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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
