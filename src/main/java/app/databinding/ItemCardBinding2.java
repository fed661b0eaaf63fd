/*
 * Abstract binding for a card layout holding an icon, title and subtitle text views, a divider, a
 * trailing spacer and an included RowsBinding, with one TrackItem variable. The constructor stores
 * the layout views under different field names (cardIcon becomes iconImage, space becomes
 * footerView). getItem returns the protected field, which subclasses write through setItem.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.items.TrackItem;

public abstract class ItemCardBinding2 extends ViewDataBindingBase {
    public final ImageView iconImage;
    public final View dividerView;
    protected TrackItem item;
    public final RowsBinding statusBinding;
    public final View footerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int unusedFlags = 0;

    /** The layout's variable "item": the side panel's station. */
    public TrackItem getItem() {
        return item;
    }

    public abstract void setItem(TrackItem item);

    public ItemCardBinding2(Object view, View root, ImageView cardIcon, RowsBinding rowBinding, TextView tvCardTitle, TextView tvCardSubtitle, View divider, View space) {
        super(1, root, view);
        this.iconImage = cardIcon;
        this.statusBinding = rowBinding;
        this.titleText = tvCardTitle;
        this.subtitleText = tvCardSubtitle;
        this.dividerView = divider;
        this.footerView = space;
    }
}
