/*
 * Abstract binding for a panel with two RecyclerViews, an included tab-selector binding and a
 * label; the constructor stores them in final fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

public abstract class BaseRailwayPanelBinding extends ViewDataBindingBase {
    public final TabSelectorBinding optionsView;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final TextView labelView;

    /**
     * Argument order is recyclerFirst, recyclerSecond, optionsView, labelView;
     * RailwayTrainSidePanelBinding passes its next-objects list first and its objects-in-distance
     * list second.
     */
    public BaseRailwayPanelBinding(final Object containingBinding, final View root, final RecyclerView recyclerFirst, final RecyclerView recyclerSecond, final TabSelectorBinding optionsView, final TextView labelView) {
        super(1, root, containingBinding);
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.optionsView = optionsView;
        this.labelView = labelView;
    }
}
