/*
 * Abstract binding holding two RecyclerViews, an included tab-selector binding and a label view,
 * each assigned once in the constructor; it has the same fields and constructor signature as
 * BaseRailwayPanelBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

public abstract class BaseRecyclerPanelBinding extends ViewDataBindingBase {
    public final TabSelectorBinding optionsView;
    public final RecyclerView recyclerFirst;
    public final RecyclerView recyclerSecond;
    public final TextView labelView;

    /**
     * optionsView is a binding of its own, so a subclass has to register it as contained and
     * forward invalidation to it, as RailwayTrainSidePanelBinding does for its panel.
     */
    public BaseRecyclerPanelBinding(final Object containingBinding, final View root, final RecyclerView recyclerFirst, final RecyclerView recyclerSecond, final TabSelectorBinding optionsView, final TextView labelView) {
        super(1, root, containingBinding);
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.optionsView = optionsView;
        this.labelView = labelView;
    }
}
