/*
 * Binds a CurrentStationData model into the inherited text and image views of a station header
 * row. bindModel() stores the model, raises bit 1 and requests a rebind, while invalidateAll()
 * raises bit 2. executeBindings() takes and clears the bits under the lock. When either bit is
 * set, it copies the model's arrival, departure and stay times, the station name and the stay
 * pictogram into the views. With no model, the same pass writes null into every one of those
 * views.
 */
package app.databinding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.model.Pictogram;

import app.stations.RowViewBindings;
import app.nightmode.ui.CurrentStationData;

public final class StationHeaderBinding2 extends RowBinding {
    /**
     * Places the static header views at fixed slots 9 to 13 of a bindings array.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 1 marks a new model and bit 2 a full refresh; executeBindings() tests both with the mask
     * 3.
     */
    public long dirtyFlags;

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        viewIndexMap.put(R.id.guideline49, 9);
        viewIndexMap.put(R.id.iv_static_current_station_header_b, 10);
        viewIndexMap.put(R.id.iv_static_current_station_header_b2, 11);
        viewIndexMap.put(R.id.imageView5, 12);
        viewIndexMap.put(R.id.imageView6, 13);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void bindModel(CurrentStationData bingo) {
        this.model = bingo;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll().
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long j;
        String title;
        String infoTime;
        String value;
        String date;
        String status;
        Pictogram icon;
        String subtitle;
        String time;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Snapshot of the model; the rest of the pass uses only this local.
        CurrentStationData currentStationData = this.model;
        // Example: after bindModel() alone, j = 1 and j2 = 1; after invalidateAll() alone, j = 2
        // and j2 = 2. Both lead to the same full update.
        long j2 = 3 & j;
        // A null model with a bit set takes the else branch, so every view below is cleared
        // instead of keeping the previous station's values.
        if (j2 != 0 && currentStationData != null) {
            // The values go to views whose names differ from them. Departure time goes to
            // titleTextView, departure seconds to subtitleTextView, stay time to dateText, stay
            // seconds to timeText, station name to valueText, arrival time to statusParagraph and
            // arrival seconds to infoTime.
            title = currentStationData.getDepartureTime();
            infoTime = currentStationData.getArrivalSecond();
            value = currentStationData.getStationName();
            date = currentStationData.getStayTime();
            status = currentStationData.getArrivalTime();
            icon = currentStationData.getStayImage();
            subtitle = currentStationData.getDepartureSecond();
            time = currentStationData.getStayTimeSec();
        } else {
            title = null;
            infoTime = null;
            value = null;
            time = null;
            date = null;
            status = null;
            icon = null;
            subtitle = null;
        }
        if (j2 != 0) {
            RowViewBindings.setPictogram(this.iconTopDivider, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusParagraph, status);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTime, infoTime);
        }
    }

    /**
     * Passes all views straight to RowBinding and clears no tags itself.
     */
    public StationHeaderBinding2(Object obj, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
    }

    /**
     * Accepts no variable id and returns false for every id; the model arrives through bindModel()
     * instead.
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
