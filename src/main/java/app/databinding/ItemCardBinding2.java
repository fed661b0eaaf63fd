package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.items.TrackItem;

public abstract class ItemCardBinding2 extends ViewDataBindingBase {
    public final ImageView cardIcon;
    public final View divider;
    /**
     * The only mutable field. It stays null until assigned after construction.
     */
    public TrackItem item;
    public final RowsBinding rowBinding;
    public final View space;
    public final TextView tvCardSubtitle;
    public final TextView tvCardTitle;
    public static final int unusedFlags = 0;

    /**
     * Parameters follow layout order, not field order. Swapping the two TextViews still compiles.
     */
    public ItemCardBinding2(Object view, View root, ImageView cardIcon, RowsBinding rowBinding, TextView tvCardTitle, TextView tvCardSubtitle, View divider, View space) {
        super(1, root, view);
        this.cardIcon = cardIcon;
        this.rowBinding = rowBinding;
        this.tvCardTitle = tvCardTitle;
        this.tvCardSubtitle = tvCardSubtitle;
        this.divider = divider;
        this.space = space;
    }
}
