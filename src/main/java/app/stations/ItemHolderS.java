/*
 * Keeps the LinearPanelBinding of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.LinearPanelBinding;

public final class ItemHolderS extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LinearPanelBinding binding;

    public ItemHolderS(LinearPanelBinding linearPanelBinding) {
        super(linearPanelBinding.getRoot());
        this.binding = linearPanelBinding;
    }
}
