/*
 * Abstract data-binding holder for a card layout with four text views inside a CardView, plus a
 * TrainInfo item field; concrete subclasses map the views and write the item's values into them
 * when setInfo is called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import databinding.ViewDataBindingBase;
import app.evmerio.TrainInfo;

public abstract class BaseCardTextBinding extends ViewDataBindingBase {
    public final CardView cardRoot;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView subtitleView;
    public final TextView unitView;
    public TrainInfo item;

    public BaseCardTextBinding(final Object containingBinding, final View root, final CardView cardRoot, final TextView titleView, final TextView valueView, final TextView subtitleView, final TextView unitView) {
        // The leading 0 goes to the base's first parameter, which the guideline base names
        // localFieldCount; the item is a plain field refreshed through setInfo rather than
        // observed.
        super(0, root, containingBinding);
        this.cardRoot = cardRoot;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.unitView = unitView;
    }

    /**
     * Implementations store the item and force a render; in ItemCardBinding a null item writes
     * null into all four text views.
     */
    public abstract void setInfo(final TrainInfo item);
}
