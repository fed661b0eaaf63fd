/*
 * Abstract base for the sticky cargo header row binding. The constructor forwards its arguments
 * unchanged, and inflate() builds the binding for that layout through DataBindingUtil, attaching
 * it to the parent only when asked.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ListItemBinding2 extends ViewDataBindingBase {
    public static final int layoutIdDefault = 0;

    public ListItemBinding2(int i, View view, Object obj) {
        super(i, view, obj);
    }

    /** The sticky header row of the timetable list (layout item_header_sticky_cargo_xml). */
    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_sticky_cargo_xml, parent, attachToParent);
    }
}
