/*
 * Binds a header layout that contains an included NextStationHeaderBinding and nine text views. It
 * has no variables, and every rebind sets the texts to null. invalidateAll sets bit 8 and also
 * invalidates the included header. executeBindings ends by running the header's pending bindings,
 * so the two rebind together, and hasPendingBindings reports pending work in either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.numeric.BitNumber;
import cz.melterel.etd.evmerio.R;

public final class TrainTableBinding extends NextStationBinding {

    /**
     * 34 is the slot count: the highest slot used, by viewIdMap, is 33.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(34);
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public TrainTableBinding(final Object bindingComponent, final View view, final ConstraintLayout constraintLayout,
                             final ConstraintLayout constraintLayout2, final TextView textView, final TextView textView2,
                             final TextView textView3, final TextView textView4, final TextView textView5,
                             final TextView textView6, final TextView textView7, final TextView textView8,
                             final NextStationHeaderBinding headerBindingBinding, final TextView textView9) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, headerBindingBinding, textView9);
    }

    @Override
    public final void executeBindings() {
        long l = 0L;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // n covers bits 4 and 8, and the first block covers bits 2 and 8. After invalidateAll the
        // flags are 8, so both blocks match and all nine texts are cleared.
        final long n = 0xCL & l;

        if ((0xAL & l) != 0L) {
            BitNumber.setTextIfChanged(this.firstTextView, null);
            BitNumber.setTextIfChanged(this.secondTextView, null);
            BitNumber.setTextIfChanged(this.thirdTextView, null);
            BitNumber.setTextIfChanged(this.fourthTextView, null);
            BitNumber.setTextIfChanged(this.fifthTextView, null);
            // The header is asked to update its station views in the same pass that clears the
            // first five texts.
            this.headerBinding.updateStationViews();
        }
        if (n != 0L) {
            BitNumber.setTextIfChanged(this.sixthTextView, null);
            BitNumber.setTextIfChanged(this.seventhTextView, null);
            BitNumber.setTextIfChanged(this.eighthTextView, null);
            BitNumber.setTextIfChanged(this.ninthTextView, null);
        }
        // This runs on every pass, whatever the flags, so pending work in the included header is
        // flushed together with this binding.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock first. The header's check runs
        // outside the lock.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The header is invalidated before this binding requests its rebind, so the next
        // executeBindings finds header work pending.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        // Registers the include named xml_header_next_station_view: it sits under the view in slot
        // 2, and its binding takes slot 11.
        includedLayouts.setIncludes(2, new String[] { "xml_header_next_station_view" }, new int[] { 11 }, new int[] { R.layout.xml_header_next_station_view });
        // Slots 12 to 33 are found by view id and have no field in this class.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline_20, 12);
        viewIdMap.put(R.id.guideline_30, 13);
        viewIdMap.put(R.id.guideline_42, 14);
        viewIdMap.put(R.id.guideline_55, 15);
        viewIdMap.put(R.id.guideline_40, 16);
        viewIdMap.put(R.id.guideline_80, 17);
        viewIdMap.put(R.id.col_1_xml_header, 18);
        viewIdMap.put(R.id.divider13, 19);
        viewIdMap.put(R.id.guideline36, 20);
        viewIdMap.put(R.id.guideline17, 21);
        viewIdMap.put(R.id.divider10, 22);
        viewIdMap.put(R.id.tv_xml_time, 23);
        viewIdMap.put(R.id.tv_xml_delay, 24);
        viewIdMap.put(R.id.divider9, 25);
        viewIdMap.put(R.id.divider15, 26);
        viewIdMap.put(R.id.divider84, 27);
        viewIdMap.put(R.id.dvd_vertical, 28);
        viewIdMap.put(R.id.dvd_vertical_2, 29);
        viewIdMap.put(R.id.dvd_vertical_3, 30);
        viewIdMap.put(R.id.divider11, 31);
        viewIdMap.put(R.id.gl_radio_line_right, 32);
        viewIdMap.put(R.id.pbGps, 33);
    }
}
