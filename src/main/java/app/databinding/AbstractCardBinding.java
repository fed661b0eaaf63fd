package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

/**
 * Holds the action button and card view, passing 0 and obj to the base constructor.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;

    public AbstractCardBinding(Object obj, View view, Button button, CardView cardView) {
        super(obj, view, 0);
        this.actionButton = button;
        this.cardView = cardView;
    }
}
