/*
 * Keeps the XmlFragmentBinding2 of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.XmlFragmentBinding2;

public final class ItemHolderO extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final XmlFragmentBinding2 binding;

    public ItemHolderO(XmlFragmentBinding2 xmlFragmentBinding2) {
        super(xmlFragmentBinding2.getRoot());
        this.binding = xmlFragmentBinding2;
    }
}
