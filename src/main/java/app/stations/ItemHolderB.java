/*
 * Keeps the StationListBinding of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.StationListBinding;

public final class ItemHolderB extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StationListBinding binding;

    public ItemHolderB(StationListBinding stationListBinding) {
        super(stationListBinding.getRoot());
        this.binding = stationListBinding;
    }
}
