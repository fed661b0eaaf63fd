/*
 * Binds a header data object to the next-station text and drives an included next-station row as a
 * child binding. setNextStation and invalidateAll set bits in dirtyFlags under the object's lock
 * and schedule a rebind. executeBindings then takes the flags and writes the abbreviation only
 * when bit 0x2 or 0x4 is set. It runs the child's pending bindings on every pass.
 * hasPendingBindings and invalidateAll also reach into the child, so the two stay in step.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cz.melterel.etd.evmerio.R;
import app.nightmode.ui.HeaderDataTemp;

public final class HeaderFragmentBinding2 extends HeaderBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 0x2 marks a new next-station object and bit 0x4 a full invalidation; zero means the
     * views are current.
     */
    public long dirtyFlags;

    static {
        // There are 22 binding slots: the include inside the view in slot 0 gets its binding in
        // slot 3.
        includedLayouts = new IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"fragment_header_next_station"}, new int[]{3}, new int[]{R.layout.fragment_header_next_station});
        viewIdMap = new SparseIntArray();
        // Views found by id fill slots 2 and 4 to 21.
        viewIdMap.put(R.id.header_speed_panel, 2);
        viewIdMap.put(R.id.guideline_50_header_fragment, 4);
        viewIdMap.put(R.id.textClock, 5);
        viewIdMap.put(R.id.tv_delay_header_fragment, 6);
        viewIdMap.put(R.id.guideline_70_header_fragment, 7);
        viewIdMap.put(R.id.guideline_90_header_fragment, 8);
        viewIdMap.put(R.id.guideline_15_header_fragment, 9);
        viewIdMap.put(R.id.img_track_fragment_header, 10);
        viewIdMap.put(R.id.radio_group_track_fragment_header, 11);
        viewIdMap.put(R.id.rb_track_1, 12);
        viewIdMap.put(R.id.rb_track_2, 13);
        viewIdMap.put(R.id.rb_track_3, 14);
        viewIdMap.put(R.id.rb_track_4, 15);
        viewIdMap.put(R.id.divider74, 16);
        viewIdMap.put(R.id.divider75, 17);
        viewIdMap.put(R.id.divider76, 18);
        viewIdMap.put(R.id.divider77, 19);
        viewIdMap.put(R.id.group2, 20);
        viewIdMap.put(R.id.img_speed_icon, 21);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nextStationAbbreviation = null;
        HeaderDataTemp nextStation = this.mNextStation;

        // Example: after setNextStation the flags hold 0x2, and 0x2 & 6 = 2, so the text is
        // refreshed; a null station leaves the abbreviation null and the text is cleared.
        if ((dirtyFlags & 6) != 0) {
            if (nextStation != null) {
                nextStationAbbreviation = nextStation.abbreviation;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.nextStationText, nextStationAbbreviation);
        }
        // The child row refreshes on every pass, whatever this binding's own flags hold.
        headerNextStation.executePendingBindings();
    }

    public HeaderFragmentBinding2(Object component, View root, RowBinding headerNextStation, SpeedHeaderBinding speedPanel, ImageView imgTrackFragmentHeader, RadioGroup radioGroupTrackFragmentHeader, TextClock textClock, TextView tvDelayHeaderFragment, TextView nextStationText) {
        super(component, root, headerNextStation, speedPanel, imgTrackFragmentHeader, radioGroupTrackFragmentHeader, textClock, tvDelayHeaderFragment, nextStationText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x4 alone already makes the
                // next pass write the text.
                dirtyFlags = 0x4L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass, which runs the
        // child's bindings, refreshes it too.
        headerNextStation.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include counts as pending even when this binding's own flags are clear.
        if (headerNextStation.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    @Override
    public final void setNextStation(HeaderDataTemp NextStation) {
        // The field is stored before the bit is set, so the pass that sees 0x2 reads the new
        // object.
        this.mNextStation = NextStation;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyChange informs observers of this binding; requestRebind schedules executeBindings.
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
