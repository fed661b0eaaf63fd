/*
 * Keeps the XmlFragmentBinding of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.XmlFragmentBinding;

public final class ItemHolderZ extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final XmlFragmentBinding binding;

    public ItemHolderZ(XmlFragmentBinding xmlFragmentBinding) {
        super(xmlFragmentBinding.getRoot());
        this.binding = xmlFragmentBinding;
    }
}
