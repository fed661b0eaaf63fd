/*
 * Holds a status panel's views for a data-binding subclass: one divider and four labels. The
 * constructor stores each view once, and callers then read the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The binding of the header's current-station panel (fragment_header_current_station): its pictogram and four labels. */
public abstract class StatusLabelsBinding extends ViewDataBinding {
    public final View mDivider;
    public final TextView mLabelA;
    public final TextView mLabelB;
    public final TextView mLabelC;
    public final TextView mLabelD;

    protected StatusLabelsBinding(Object bindingComponent, View root, View divider, TextView labelA, TextView labelB, TextView labelC, TextView labelD) {
        // The 0 tells ViewDataBinding to track no observable local fields, so this binding
        // registers no field listeners.
        super(bindingComponent, root, 0);
        this.mDivider = divider;
        this.mLabelA = labelA;
        this.mLabelB = labelB;
        this.mLabelC = labelC;
        this.mLabelD = labelD;
    }
}
