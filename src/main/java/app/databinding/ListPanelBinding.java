/*
 * Holds a ConstraintLayout root and a ListView for subclasses and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

public abstract class ListPanelBinding extends ViewDataBindingBase {

    public final ConstraintLayout rootLayout;
    public final ListView listView;

    public ListPanelBinding(Object exLandProgressLabel, View view, ConstraintLayout rootLayout, ListView listView) {
        super(0, view, exLandProgressLabel);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
}
