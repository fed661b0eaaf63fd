/*
 * Base for a header binding whose layout is inflated through DataBindingUtil. The constructor
 * reorders its arguments for ViewDataBinding and passes n on as the count of observed local
 * fields.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBaseBinding extends ViewDataBinding {

    public static final int defaultId = 0;

    public GuidelineBaseBinding(final int n, final View view, final Object bindingComponent) {
        super(bindingComponent, view, n);
    }

    /** The header row of the timetable list (layout item_header_cargo_d3). */
    public static GuidelineBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil infers the binding type from this method's return type. With
        // attachToParent true, the inflated view is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_header_cargo_d3, parent, attachToParent);
    }
}
