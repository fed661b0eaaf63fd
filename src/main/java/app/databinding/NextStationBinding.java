/*
 * The base class for the timetable header's data binding. It keeps the two layouts, nine texts and
 * the included next-station header as final fields, set in constructor order. The subclass does
 * the binding itself: this class accepts no variables and ignores field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

/**
 * The timetable's xml_header_d3 header (TrainTableBinding, and NextStationBindingImpl for sw500dp):
 * its two layouts, nine texts in constructor order and the included next-station header.
 */
public abstract class NextStationBinding extends ViewDataBindingBase {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final TextView eighthTextView;
    public final NextStationHeaderBinding headerBinding;
    public final TextView ninthTextView;

    protected NextStationBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                                 ConstraintLayout contentLayout, TextView text1, TextView text2, TextView text3,
                                 TextView text4, TextView text5, TextView text6, TextView text7, TextView text8,
                                 NextStationHeaderBinding headerBinding, TextView text9) {
        // The third argument, 0, goes to the base class unchanged.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstTextView = text1;
        this.secondTextView = text2;
        this.thirdTextView = text3;
        this.fourthTextView = text4;
        this.fifthTextView = text5;
        this.sixthTextView = text6;
        this.seventhTextView = text7;
        this.eighthTextView = text8;
        // headerBinding sits between text8 and text9 in the parameter list. A caller passing views
        // in layout order must keep that position.
        this.headerBinding = headerBinding;
        this.ninthTextView = text9;
        // Registers the included header binding with the base class, as the last constructor step,
        // after every field is set.
        setContainedBinding(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is set through this class.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field change asks for a rebind here.
        return false;
    }
}
