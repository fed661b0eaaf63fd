/*
 * Keeps the StationInXmlBindingBase of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.StationInXmlBindingBase;

public final class ItemHolderW extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StationInXmlBindingBase binding;

    public ItemHolderW(StationInXmlBindingBase stationInXmlBindingBase) {
        super(stationInXmlBindingBase.getRoot());
        this.binding = stationInXmlBindingBase;
    }
}
