/*
 * Abstract binding for the next-station header, holding its station-name text view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;

public abstract class  NextStationHeaderBinding extends ViewDataBindingBase {
    public final TextView stationNameTextView;

    public NextStationHeaderBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.stationNameTextView = textView;
    }

    /**
     * NextStationBindingImpl calls this when its first flag group is dirty.
     */
    public abstract void updateStationViews();
}
