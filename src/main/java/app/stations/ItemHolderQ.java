/*
 * Keeps the XmlFragmentBinding10 of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.XmlFragmentBinding10;

public final class ItemHolderQ extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final XmlFragmentBinding10 binding;

    public ItemHolderQ(XmlFragmentBinding10 xmlFragmentBinding10) {
        super(xmlFragmentBinding10.getRoot());
        this.binding = xmlFragmentBinding10;
    }
}
