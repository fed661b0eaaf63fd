/*
 * Concrete header binding that maps a 21-slot view array, wires the included next-station row in
 * as a child binding, and shows the next station's abbreviation. setNextStation stores the data
 * and sets dirty bit 0x2, and invalidateAll sets 0x4. executeBindings snapshots the flags, writes
 * the text, then runs the child's pending bindings; hasPendingBindings and invalidateAll also
 * reach the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.nightmode.ui.HeaderDataTemp;
import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class HeaderFragmentBinding extends HeaderBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes fragment_header_next_station, and that include's
        // binding goes into slot 3.
        includedLayouts = new IncludedLayouts(21);
        String[] _includes0 = {"fragment_header_next_station"};
        int[] _bindingIds0 = {3};
        int[] _layoutIds0 = {R.layout.fragment_header_next_station};
        includedLayouts.setIncludes(0, _includes0, _bindingIds0, _layoutIds0);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_speed_panel, 2);
        sViewsWithIds.put(R.id.guideline_50_header_fragment, 4);
        sViewsWithIds.put(R.id.textClock, 5);
        sViewsWithIds.put(R.id.tv_delay_header_fragment, 6);
        sViewsWithIds.put(R.id.guideline_70_header_fragment, 7);
        sViewsWithIds.put(R.id.guideline_90_header_fragment, 8);
        sViewsWithIds.put(R.id.guideline_15_header_fragment, 9);
        sViewsWithIds.put(R.id.img_track_fragment_header, 10);
        sViewsWithIds.put(R.id.radio_group_track_fragment_header, 11);
        sViewsWithIds.put(R.id.rb_track_1, 12);
        sViewsWithIds.put(R.id.rb_track_2, 13);
        sViewsWithIds.put(R.id.rb_track_3, 14);
        sViewsWithIds.put(R.id.rb_track_4, 15);
        sViewsWithIds.put(R.id.divider74, 16);
        sViewsWithIds.put(R.id.divider75, 17);
        sViewsWithIds.put(R.id.divider76, 18);
        sViewsWithIds.put(R.id.divider77, 19);
        sViewsWithIds.put(R.id.group2, 20);
    }

    public HeaderFragmentBinding(View root) {
        // mapBindings fills 21 slots from the root, using the include table and the id table
        // above.
        this(root, mapBindings(null, root, 21, includedLayouts, sViewsWithIds));
    }
    private HeaderFragmentBinding(View root, Object[] bindings) {
        // Slot 2 holds a plain view that is wrapped with SpeedHeaderBinding.bind only when
        // present; slot 1, which is not in the id table, becomes nextStationText.
        super(null, root
            , ((RowBinding) bindings[3])
            , ((bindings[2] != null) ? SpeedHeaderBinding.bind((View) bindings[2]) : null)
            , ((ImageView) bindings[10])
            , ((RadioGroup) bindings[11])
            , ((TextClock) bindings[5])
            , ((TextView) bindings[6])
            , ((TextView) bindings[1])
            );
        if (this.headerNextStation != null) {
            // Registering the include as a contained binding makes its rebinds go through this
            // parent.
            setContainedBinding(this.headerNextStation);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags that mapBindings used to find the root and nextStationText are cleared
        // once the views are captured.
        this.nextStationText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes the text even before setNextStation is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerNextStation.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerNextStation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setNextStation(HeaderDataTemp nextStation) {
        this.mNextStation = nextStation;
        synchronized(this) {
            // Bit 0x2 is ORed in, so a pending 0x4 full rebind is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nextStationAbbreviation = null;
        HeaderDataTemp nextStation = mNextStation;

        // Mask 0x6 covers both setNextStation (0x2) and invalidateAll (0x4); a null nextStation
        // leaves the abbreviation null, and that null is passed on to the text view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (nextStation != null) {
                    nextStationAbbreviation = nextStation.abbreviation;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BitNumber.setTextIfChanged(this.nextStationText, nextStationAbbreviation);
        }
        // The child row binds in the same pass, after the parent's own text.
        headerNextStation.executePendingBindings();
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll then replaces them with
     * 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so generic setVariable calls report that they were not
        // handled and data has to go through setNextStation.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
