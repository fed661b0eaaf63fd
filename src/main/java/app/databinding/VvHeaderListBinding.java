/*
 * Binding for the header row of a list, with no bound variables. Seven text views come from the
 * superclass, while the guidelines, a divider, static texts and a detail button are only located
 * by id. The binding pass has no data to read, so whenever it runs with bit 1 or 2 set, it writes
 * null to all seven text views through BitNumber.setTextIfChanged.
 */
package app.databinding;

import app.numeric.BitNumber;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import cz.melterel.etd.evmerio.R;

public final class VvHeaderListBinding extends TextHeaderBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds;

    public VvHeaderListBinding(View view) {
        // Twenty-one slots: the root ConstraintLayout at 0, the superclass's seven text views at 1
        // to 7, and the viewIds entries at 8 to 20.
        this(view, mapBindings(null, view, 21, null, viewIds));
    }

    // Views are mapped once and indexed by their binding position
    private VvHeaderListBinding(View view, Object[] iArr) {
        // Argument order is not slot order: slot 7 comes first and slot 1 second, so the
        // superclass fields depend on this exact sequence.
        super(null, view,
                (TextView) iArr[7],
                (TextView) iArr[1],
                (TextView) iArr[4],
                (TextView) iArr[2],
                (TextView) iArr[3],
                (TextView) iArr[5],
                (TextView) iArr[6]);
        Button button = (Button) iArr[20];
        View view2 = (View) iArr[16];
        Guideline guideline = (Guideline) iArr[13];
        Guideline guideline2 = (Guideline) iArr[12];
        Guideline guideline3 = (Guideline) iArr[14];
        TextView textView = (TextView) iArr[19];
        TextView textView8 = (TextView) iArr[8];
        TextView textView2 = (TextView) iArr[9];
        TextView textView3 = (TextView) iArr[10];
        TextView textView4 = (TextView) iArr[11];
        TextView textView5 = (TextView) iArr[15];
        TextView textView6 = (TextView) iArr[17];
        TextView textView7 = (TextView) iArr[18];
        ((ConstraintLayout) iArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.stationText.setTag(null);
        this.cautionsText.setTag(null);
        this.arrivalText.setTag(null);
        this.stayTimeText.setTag(null);
        this.departureText.setTag(null);
        this.speedText.setTag(null);
        setRootTag(view);
        // Turns the initial -1 into 2, so the first binding pass matches mask 3 and writes the
        // seven texts.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // str is never assigned again, so every text set below receives null.
        String str = null;
        // Mask 3 covers bits 1 and 2; invalidateAll sets bit 2, which falls inside it.
        if ((j & 3) != 0) {
            BitNumber.setTextIfChanged(this.titleText, str);
            BitNumber.setTextIfChanged(this.stationText, str);
            BitNumber.setTextIfChanged(this.cautionsText, str);
            BitNumber.setTextIfChanged(this.arrivalText, str);
            BitNumber.setTextIfChanged(this.stayTimeText, str);
            BitNumber.setTextIfChanged(this.departureText, str);
            BitNumber.setTextIfChanged(this.speedText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value here keeps hasPendingBindings true until executeBindings zeroes
            // the flags.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_from_station_static_vv_header_list_data, 8);
        viewIds.put(R.id.tv_num_of_axle_static_vv_header_list_data, 9);
        viewIds.put(R.id.tv_num_of_seats_station_static_vv_header_list_data, 10);
        viewIds.put(R.id.tv_valid_to_station_static_vv_header_data2, 11);
        viewIds.put(R.id.guideline_half_vv_quarter_header_list, 12);
        viewIds.put(R.id.guideline_half_vv_half_header_list, 13);
        viewIds.put(R.id.guideline_half_vv_three_quarter_header_list, 14);
        viewIds.put(R.id.tv_sort_static_vv_header_list_data, 15);
        viewIds.put(R.id.divider4, 16);
        viewIds.put(R.id.tv_to_station_static_vv_header_list_data, 17);
        viewIds.put(R.id.tv_weight_static_vv_header_list_data, 18);
        viewIds.put(R.id.tv_brake_weight_station_static_vv_header_list_data, 19);
        viewIds.put(R.id.btnDetail, 20);
    }

    /**
     * No variables exist, so every id is reported as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
