/*
 * Binds the next-station header block: executeBindings writes null into nine text views in two
 * groups and then flushes the nested header binding. Every text receives null, so the flags alone
 * decide which group runs. invalidateAll sets bit 8, which both group masks contain, and also
 * invalidates the header. hasPendingBindings reports work when either this binding's flags or the
 * header's are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;
import app.numeric.BitNumber;

public  final class NextStationBindingImpl extends NextStationBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        // The root includes xml_header_next_station_view into slot 10 of a 28-slot array, and
        // sViewIds places the static views in slots 11 to 27.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"xml_header_next_station_view"}, new int[]{10}, new int[]{R.layout.xml_header_next_station_view});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.guideline_20, 11);
        sViewIds.put(R.id.guideline_30, 12);
        sViewIds.put(R.id.guideline_42, 13);
        sViewIds.put(R.id.guideline_55, 14);
        sViewIds.put(R.id.guideline_40, 15);
        sViewIds.put(R.id.guideline_80, 16);
        sViewIds.put(R.id.col_1_xml_header, 17);
        sViewIds.put(R.id.textView3, 18);
        sViewIds.put(R.id.guideline17, 19);
        sViewIds.put(R.id.tv_xml_time, 20);
        sViewIds.put(R.id.tv_xml_delay, 21);
        sViewIds.put(R.id.divider9, 22);
        sViewIds.put(R.id.divider10, 23);
        sViewIds.put(R.id.divider11, 24);
        sViewIds.put(R.id.divider15, 25);
        sViewIds.put(R.id.divider12, 26);
        sViewIds.put(R.id.pbGps, 27);
    }

    public NextStationBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, NextStationHeaderBinding NextStationHeaderBinding, TextView textView9) {
        super(obj, view, constraintLayout, constraintLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, NextStationHeaderBinding, textView9);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 10 (8 | 2) covers the first five texts and the header's updateStationViews, and
        // mask 12 (8 | 4) covers the last four. After invalidateAll, j is 8, so both tests give 8
        // and both groups run; bit 2 alone would run only the first group.
        long j2 = j & 12;
        // j is overwritten with its masked value, so from here on it holds only bits 8 and 2.
        j = j & 10;
        if (j != 0) {
            BitNumber.setTextIfChanged(this.firstTextView, null);
            BitNumber.setTextIfChanged(this.secondTextView, null);
            BitNumber.setTextIfChanged(this.thirdTextView, null);
            BitNumber.setTextIfChanged(this.fourthTextView, null);
            BitNumber.setTextIfChanged(this.fifthTextView, null);
            this.headerBinding.updateStationViews();
        }
        if (j2 != 0) {
            BitNumber.setTextIfChanged(this.sixthTextView, null);
            BitNumber.setTextIfChanged(this.seventhTextView, null);
            BitNumber.setTextIfChanged(this.eighthTextView, null);
            BitNumber.setTextIfChanged(this.ninthTextView, null);
        }
        // The header's own pending bindings are flushed on every pass, even when neither group
        // ran.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The header is marked for a full refresh before this binding's own rebind request.
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
