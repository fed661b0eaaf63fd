/*
 * Holds the views of a brake report table for a layout-specific subclass: two static tables, two
 * brake-percent includes and nine value texts. The constructor stores each view under two names, a
 * descriptive one and the layout's own name, so both naming schemes reach the same objects. The
 * view model is handed over through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import zob.data.ZobActivityUIData;

/**
 * The binding of the ZOB brake report's table (activity_zob_table and its land/sw500 variants):
 * the UZB and JZB tables, the brake percentage and active-brake rows, and nine value texts bound
 * from the report.
 */
public abstract class ZobTableBaseBinding extends ViewDataBindingBase {
    /**
     * The descriptive names follow constructor order: jzbBinding comes before uzbBinding, and
     * firstValue through ninthValue follow the order of the parameters.
     */
    public final TableStaticBinding jzbBinding;
    public final TableStaticBinding uzbBinding;
    public final BaseBrakePercentBinding brakePercentBinding;
    public final BrakePercentBindingBase brakeActiveBinding;
    public final TextView firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final TextView sixthValue;
    public final TextView seventhValue;
    public final TextView eighthValue;
    public final TextView ninthValue;
    /**
     * Null after construction, because the constructor never assigns it.
     */
    public ZobActivityUIData mViewModel;

    // ZobTableBinding and ZobTableFallbackBinding (activity_zob_table, default and land) name the
    // same includes and views so.
    public final TableStaticBinding tableStaticFirst;
    public final TableStaticBinding tableStaticSecond;
    public final BaseBrakePercentBinding baseBrakePercent;
    public final BrakePercentBindingBase brakePercent;
    public final TextView TV40;
    public final TextView TV43;
    public final TextView TV44;
    public final TextView TV50;
    public final TextView TV51;
    public final TextView TV52;
    public final TextView TV53;
    public final TextView TV54;
    public final TextView TV55;

    public ZobTableBaseBinding(Object bindingComponent, View root, TableStaticBinding jzbBinding,
                               TableStaticBinding uzbBinding, BaseBrakePercentBinding brakePercentBinding,
                               BrakePercentBindingBase brakeActiveBinding, TextView firstValue,
                               TextView secondValue, TextView thirdValue, TextView fourthValue,
                               TextView fifthValue, TextView sixthValue, TextView seventhValue,
                               TextView eighthValue, TextView ninthValue) {
        // The constructor takes its arguments as bindingComponent then root, but passes them to
        // ViewDataBindingBase as 4, root, bindingComponent, so that order must be kept when
        // editing.
        super(4, root, bindingComponent);
        this.jzbBinding = jzbBinding;
        this.uzbBinding = uzbBinding;
        this.brakePercentBinding = brakePercentBinding;
        this.brakeActiveBinding = brakeActiveBinding;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        // Each alias points to the same object as its descriptive field: tableStaticFirst is
        // jzbBinding, brakePercent is brakeActiveBinding, and TV40 through TV55 are firstValue
        // through ninthValue, pairing TV40 with firstValue and TV43 with secondValue. A view
        // changed through one name shows the change through the other.
        this.tableStaticFirst = jzbBinding;
        this.tableStaticSecond = uzbBinding;
        this.baseBrakePercent = brakePercentBinding;
        this.brakePercent = brakeActiveBinding;
        this.TV40 = firstValue;
        this.TV43 = secondValue;
        this.TV44 = thirdValue;
        this.TV50 = fourthValue;
        this.TV51 = fifthValue;
        this.TV52 = sixthValue;
        this.TV53 = seventhValue;
        this.TV54 = eighthValue;
        this.TV55 = ninthValue;
    }

    /**
     * Each concrete layout binding supplies this, since the base class holds only the field.
     */
    public abstract void setViewModel(ZobActivityUIData viewModel);
}
