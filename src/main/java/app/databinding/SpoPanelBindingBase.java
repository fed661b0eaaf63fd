/*
 * Base for the side panel's rail item binding. It holds the panel layout, an included RowsBinding,
 * two text views and two dividers, plus the RailItem that getItem returns and that subclasses set
 * through setItem.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.items.RailItem;

public abstract class SpoPanelBindingBase extends ViewDataBindingBase {
    public final LinearLayout linearLayout;
    public final RowsBinding statusBinding;
    public final TextView titleText;
    public final TextView textView;
    public final View dividerView;
    public final View footerView;
    protected RailItem item;

    /** The layout's variable "item": the side panel's el. rail item. */
    public RailItem getItem() {
        return item;
    }

    public abstract void setItem(RailItem item);

    /**
     * The parameters map to fields under other names: labelText to titleText, valueText to
     * textView, dividerTop to dividerView and dividerBottom to footerView.
     */
    public SpoPanelBindingBase(Object bindingComponent, View root, LinearLayout panel, RowsBinding rows, TextView labelText, TextView valueText, View dividerTop, View dividerBottom) {
        super(1, root, bindingComponent);
        this.linearLayout = panel;
        this.statusBinding = rows;
        this.titleText = labelText;
        this.textView = valueText;
        this.dividerView = dividerTop;
        this.footerView = dividerBottom;
    }

    public static final int sDefaultMode = 0;
}
