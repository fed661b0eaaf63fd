/*
 * Fills a quittance row from a brake record: a date text without the year and a location text,
 * both styled by the record's cursive flag. setItem sets bit 1 and invalidateAll sets bit 2; each
 * requests a rebind. executeBindings clears the bits under the lock and rewrites both texts if
 * either bit was set. The view-based constructor maps eight slots, stores itself as the root's
 * binding tag and invalidates.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrakeItem;

public final class TrainBrakeQuittancesBinding extends TrainBrakeItemBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Zero after the public six-argument constructor; the private constructor sets -1, and
     * invalidateAll then leaves exactly 2.
     */
    public long dirtyFlags;

    public TrainBrakeQuittancesBinding(Object localFieldCount, View rootView, View listObject, RecyclerView speedText, TextView autoText, TextView root) {
        super(localFieldCount, rootView, listObject, speedText, autoText, root);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps a setItem that races with this pass: its bit 1 survives
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        TrainBrakeItem item = this.mItem;
        String formattedDate = null;
        String readableLocation = null;
        boolean isCursive = false;

        // Bit 1 or bit 2 passes mask 3. A missing record leaves both strings null and isCursive
        // false.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            formattedDate = item.getWriteFormatTextWithoutYear();
            isCursive = item.isCursive();
            readableLocation = item.getLocationName();
        }

        // Runs with or without a record, so clearing the record blanks both texts.
        if ((dirtyFlags & 3L) != 0L) {
            RowViewBindings.setStrikeText(this.speedText, formattedDate, isCursive);
            RowViewBindings.setStrikeText(this.brakeText, readableLocation, isCursive);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(TrainBrakeItem itemRef) {
        this.mItem = itemRef;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    static {
        // Ids fill slots 3 to 7. Slots 0, 1 and 2, the root and the two text views, are left for
        // mapBindings to find without ids.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.guideline64, 3);
        viewIndexes.put(R.id.guideline65, 4);
        viewIndexes.put(R.id.rv_quittances, 5);
        viewIndexes.put(R.id.barrier8, 6);
        viewIndexes.put(R.id.divider_bottom_line, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TrainBrakeQuittancesBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIndexes));
    }

    private TrainBrakeQuittancesBinding(View view, Object[] bindings) {
        // Hands the base class slot 7, the bottom divider, slot 5, the quittance list, and slots 1
        // and 2 as the two text views.
        this(null, view, ((View) bindings[7]), ((RecyclerView) bindings[5]), ((TextView) bindings[1]), ((TextView) bindings[2]));
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        // Sets the library's data binding tag on the root directly, which is where
        // DataBindingUtil.getBinding finds this binding later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
}
