/*
 * Holds a title and a value child of a header layout. valueView is an Object because one
 * constructor stores a TextView and the other an included RowBinding, with zero and one local
 * fields. The second constructor takes the value before the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VvHeaderBaseBinding extends ViewDataBinding {
    public final TextView titleView;

    public final Object valueView;

    public VvHeaderBaseBinding(Object _bindingComponent, View _root, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public VvHeaderBaseBinding(Object _bindingComponent, View _root, RowBinding valueView, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.valueView = valueView;
        this.titleView = titleView;
    }
}
