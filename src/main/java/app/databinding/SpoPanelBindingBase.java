package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.items.RailItem;

public abstract class SpoPanelBindingBase extends ViewDataBindingBase {
    public final LinearLayout panel;
    public final RowsBinding rows;
    public final TextView labelText;
    public final TextView valueText;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Assigning item directly requests no rebind; setItem is the path subclasses use to mark the
     * binding dirty.
     */
    public RailItem item;

    public abstract void setItem(RailItem item);

    public SpoPanelBindingBase(Object bindingComponent, View root, LinearLayout panel, RowsBinding rows, TextView labelText, TextView valueText, View dividerTop, View dividerBottom) {
        super(1, root, bindingComponent);
        this.panel = panel;
        this.rows = rows;
        this.labelText = labelText;
        this.valueText = valueText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static final int sDefaultMode = 0;
}
