/*
 * Holds the two percent TextViews and the bound NumberOfBrakeActive item for the concrete brake
 * percent bindings. Subclasses implement setItem to store the item and schedule the pass that
 * shows it.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import zob.data.NumberOfBrakeActive;

public abstract class BrakePercentBindingBase extends ViewDataBindingBase {
    public final TextView realPercentView;
    public final TextView needPercentView;
    public NumberOfBrakeActive item;

    public abstract void setItem(NumberOfBrakeActive item);

    public BrakePercentBindingBase(Object bindingComponent, View root, TextView realPercentView, TextView needPercentView) {
        super(0, root, bindingComponent);
        this.realPercentView = realPercentView;
        this.needPercentView = needPercentView;
    }
}
