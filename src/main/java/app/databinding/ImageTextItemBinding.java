package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import app.map.items.CrossingItem;

public abstract class ImageTextItemBinding extends ViewDataBindingBase {

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    /**
     * The included row is held as its own RowsBinding, separate from this binding's views.
     */
    public final RowsBinding includedItem;
    public final TextView textFirst;
    public final TextView textSecond;
    public final android.view.View dividerFirst;
    public final android.view.View dividerSecond;


    /**
     * Assigned in the static block, so it is not a compile-time constant. Other classes read it at
     * run time instead of inlining 0.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Null until a subclass stores a model through setViewModel.
     */
    protected CrossingItem viewModel;

    /** The layout's variable "viewModel": the side panel's crossing. */
    public CrossingItem getViewModel() {
        return viewModel;
    }

    /**
     * Instantiates a new Image text item binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param ivCrossIconId    the iv cross icon id
     * @param ivTranspIconId   the iv transp icon id
     * @param inCrossRowId     the in cross row id
     * @param tvCrossRowId     the tv cross row id
     * @param tvTranspRowId    the tv transp row id
     * @param dvNameId         the dv name id
     * @param dvValueId        the dv value id
     */
    public ImageTextItemBinding(Object bindingComponent, View root,
                                   ImageView ivCrossIconId,
                                   ImageView ivTranspIconId,
                                   RowsBinding inCrossRowId,
                                   TextView tvCrossRowId,
                                   TextView tvTranspRowId,
                                   View dvNameId,
                                   View dvValueId


                                   ) {
        // Passes 1 as the first base argument, where the brake and search bases pass 0.
        super(1, root, bindingComponent);
        this.imageFirst = ivCrossIconId;
        this.imageSecond = ivTranspIconId;
        this.includedItem = inCrossRowId;
        this.textFirst = tvCrossRowId;
        this.textSecond = tvTranspRowId;
        this.dividerFirst = dvNameId;
        this.dividerSecond = dvValueId;



    }

    /**
     * Sets view model.
     *
     * @param cItem the c item
     */
    public abstract void setViewModel(CrossingItem cItem);
}
