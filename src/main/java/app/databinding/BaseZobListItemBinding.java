/*
 * Abstract binding for a list row with a header view, a nested RecyclerView and a title text, plus
 * a static inflate helper for the zob_acquaintance_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import cz.melterel.etd.evmerio.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

public abstract class BaseZobListItemBinding extends ViewDataBindingBase {
    public static final int NO_ID;
    public final View headerView;
    public final RecyclerView listView;
    public final TextView titleView;

    static {
        NO_ID = 0;
    }

    /**
     * Views are stored unchanged; ZobDetailItemBinding fills them from its mapped slots.
     */
    public BaseZobListItemBinding(final Object containingBinding, final View root, final View headerView, final RecyclerView listView, final TextView titleView) {
        super(0, root, containingBinding);
        this.headerView = headerView;
        this.listView = listView;
        this.titleView = titleView;
    }

    public static BaseZobListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through the base's inflateInternal with null as the last argument; attachToRoot
        // decides whether the new row is added to root right away, and the result is typed as this
        // base class.
        return inflateInternal(inflater, R.layout.zob_acquaintance_item, root, attachToRoot, null);
    }
}
