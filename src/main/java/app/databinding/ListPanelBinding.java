package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a root layout and its list. The first super argument is 0.
 */
public abstract class ListPanelBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ListView listView;

    public ListPanelBinding(Object exLandProgressLabel, View view, ConstraintLayout rootLayout, ListView listView) {
        super(exLandProgressLabel, view, 0);
        this.rootLayout = rootLayout;
        this.listView = listView;
    }
}
