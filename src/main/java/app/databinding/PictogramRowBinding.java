/*
 * Base for a row binding with three image views and four text views, plus the StationItem that the
 * row shows. The constructor stores each view by parameter name and passes 0 local fields to
 * ViewDataBinding. item is a plain public field, so setting it does not by itself request a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.rows.StationItem;
import androidx.databinding.ViewDataBinding;

public abstract class PictogramRowBinding extends ViewDataBinding {

    public final ImageView firstIcon;
    public final TextView firstText;
    public final TextView fourthText;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final ImageView thirdIcon;
    public final TextView thirdText;

    public StationItem item;

    public PictogramRowBinding(final Object bindingComponent, final View view, final ImageView firstIconView, final ImageView secondIconView,
                                final ImageView thirdIconView, final TextView firstTextView, final TextView secondTextView,
                                final TextView thirdTextView, final TextView fourthTextView) {
        super(bindingComponent, view, 0);
        this.firstIcon = firstIconView;
        this.secondIcon = secondIconView;
        this.thirdIcon = thirdIconView;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
        this.fourthText = fourthTextView;
    }
}
