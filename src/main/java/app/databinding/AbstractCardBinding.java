/*
 * Base for card bindings: stores the action button and the CardView as final fields, and hands the
 * root view and obj to ViewDataBindingBase with 0 as the first argument.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

public abstract class AbstractCardBinding extends ViewDataBindingBase {
    public final Button actionButton;
    public final CardView cardView;

    public AbstractCardBinding(Object obj, View view, Button button, CardView cardView) {
        super(0, view, obj);
        this.actionButton = button;
        this.cardView = cardView;
    }
}
