/*
 * Holds the views of a progress screen: a content layout with a progress bar, a status text and an
 * action button. There are no bound variables; the constructor passes 0 to the base class and only
 * stores the four view references, which callers then update directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

public abstract class ProgressBinding extends ViewDataBindingBase {

    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ProgressBinding(Object component, View view,
                              Button actionButton, ConstraintLayout contentLayout,
                              ProgressBar progressBar, TextView statusText) {
        super(0, view, component);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
