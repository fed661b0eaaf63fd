/*
 * Header binding that drives an included row binding and clears its own title text. invalidateAll
 * sets bit 0x4, invalidates the row and schedules a rebind. executeBindings takes the flags under
 * the lock and sets titleView's text to null when bit 0x2 or 0x4 is set. It runs the row's pending
 * bindings on every pass. hasPendingBindings reports the row's state along with its own.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cz.melterel.etd.evmerio.R;

public final class TrackHeaderBinding extends VvHeaderBaseBinding  {


    /**
     * Zero by default; bit 0x4 is a full invalidation.
     */
    public long dirtyFlags;

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    static {
        // There are 23 slots: the include inside slot 0 has its binding in slot 3, and the ids
        // below fill slots 2 and 4 to 22.
        includedLayouts = new IncludedLayouts(23);
        includedLayouts.setIncludes(0, new String[]{"fragment_header_next_station"}, new int[]{3}, new int[]{R.layout.fragment_header_next_station});
        viewIdMap = new SparseIntArray();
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
        viewIdMap.put(R.id.divider79, 22);
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a bit set during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll, 0x4 & 6 = 4, so the title is emptied.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, null);
        }
        ((RowBinding) valueView).executePendingBindings();
    }

    public TrackHeaderBinding(Object component, View root, RowBinding valueRow, TextView titleView) {
        // The row is read back through valueView, cast to RowBinding before each call.
        super(component, root, valueRow, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The row is invalidated before requestRebind, so the scheduled pass, which runs
                // the row's bindings, refreshes it too.
                dirtyFlags = 0x4L;
        }
        ((RowBinding) valueView).invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending row counts as pending for this header even when its own flags are zero.
        if (((RowBinding) valueView).hasPendingBindings()) {
            return true;
        }
        return false;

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
