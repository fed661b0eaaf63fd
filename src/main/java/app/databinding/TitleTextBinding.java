/*
 * Holds a single TextView into which the zob item bindings write their text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;

public abstract class TitleTextBinding extends ViewDataBindingBase {
    public final TextView titleText;

    public TitleTextBinding(Object obj, View rootView, TextView titleText) {
        super(0, rootView, obj);
        this.titleText = titleText;
    }
}
