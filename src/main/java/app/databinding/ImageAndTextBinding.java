/*
 * Holds the views of a row with an icon, a title, a subtitle, two dividers and an included
 * RowsBinding footer, plus the TrackItem it shows. The item is kept in viewModel. setItem is
 * abstract, so how a new item reaches the views depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import app.map.items.TrackItem;

public abstract class ImageAndTextBinding extends ViewDataBindingBase {
    public static final int defaultFlags = 0;

    public TrackItem viewModel;

    /** The layout's variable "item" (held in viewModel): the side panel's station. */
    public TrackItem getItem() {
        return viewModel;
    }

    public abstract void setItem(TrackItem item);
    public final View bottomDivider;
    /**
     * An included binding with its own views and bindings, not a single view.
     */
    public final RowsBinding footerBar;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final View topDivider;
    public final TextView titleText;

    public ImageAndTextBinding(Object obj, View rootView, ImageView iconImage, RowsBinding footerBar, TextView titleText, TextView subtitleText, View topDivider, View bottomDivider) {
        super(1, rootView, obj);
        this.iconImage = iconImage;
        this.footerBar = footerBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
