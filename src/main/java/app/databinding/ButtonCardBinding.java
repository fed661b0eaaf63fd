/*
 * Abstract binding that keeps a card's close image button, its action button and the card view
 * itself in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import databinding.ViewDataBindingBase;

public abstract class ButtonCardBinding extends ViewDataBindingBase {
    
    public final ImageButton closeButton;
    public final Button actionButton;
    public final CardView cardView;

    public ButtonCardBinding(Object root, View value, ImageButton closeButton, Button actionButton, CardView parent) {
        // The view passed as value becomes the base's view, and the object named root goes in as
        // the base's third argument.
        super(0,value, root);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.cardView = parent;
    }
}
