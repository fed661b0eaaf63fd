/*
 * Keeps the XmlFragmentBinding7 of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.XmlFragmentBinding7;

public final class ItemHolderP extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final XmlFragmentBinding7 binding;

    public ItemHolderP(XmlFragmentBinding7 xmlFragmentBinding7) {
        super(xmlFragmentBinding7.getRoot());
        this.binding = xmlFragmentBinding7;
    }
}
