package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base of both zob item bindings. Only the title text view is exposed.
 */
public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleText;

    public TitleTextBinding(Object obj, View rootView, TextView titleText) {
        super(obj, rootView, 0);
        this.titleText = titleText;
    }
}
