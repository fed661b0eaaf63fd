/*
 * Holds the views of the brake screen layout and the ZobActivityUIData they show, so that the
 * implementation can push that data into them. The constructor only stores the view references it
 * receives. detailState is a plain public field that the implementation reads on each rebind. The
 * two included bindings, fabMenu and composeFab, reach the activity through the regime getters
 * below.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import zob.data.ZobActivityUIData;

public abstract class BrakeActivityBinding extends ViewDataBindingBase {
    /**
     * Read by executeBindings in the implementation; assigning this field does not mark anything
     * dirty by itself.
     */
    public ZobActivityUIData detailState;

    public final Button actionButton;
    public final FourTextBinding fabMenu;
    public final InfoRowBinding composeFab;
    public final TextView titleLabel;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView noteText;

    public BrakeActivityBinding(Object obj, View rootView, Button actionButton, FourTextBinding fabMenu, InfoRowBinding composeFab, TextView titleLabel, TextView valueText, TextView unitText, TextView hintText, TextView statusText, TextView noteText) {
        super(2, rootView, obj);
        this.actionButton = actionButton;
        this.fabMenu = fabMenu;
        this.composeFab = composeFab;
        this.titleLabel = titleLabel;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    // ZobActivity reads the action button and the rows with and without active brakes so.
    public Button getBtnAction() { return actionButton; }
    public FourTextBinding getLayoutBrakeRegime() { return fabMenu; }
    public InfoRowBinding getLayoutNoBrakeRegime() { return composeFab; }
}
