/*
 * Abstract holder for a button bar's close button, two dividers and two icons, which the
 * constructor stores as passed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import databinding.ViewDataBindingBase;

public abstract class ButtonBarBinding extends ViewDataBindingBase {
    public final ImageButton closeButton;
    public final View topDivider;
    public final View bottomDivider;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public ButtonBarBinding(Object bindingComponent, View root, ImageButton closeButton, View topDivider,
            View bottomDivider, ImageView leftIcon, ImageView rightIcon) {
        // The constructor only stores the views; it clears no tags and requests no rebind.
        super(0, root, bindingComponent);
        this.closeButton = closeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
