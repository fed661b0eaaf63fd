/*
 * Keeps the XmlSpoBaseBinding of one list row; the root view of that binding is the row the holder
 * wraps.
 */
package app.stations;

import app.databinding.XmlSpoBaseBinding;

public final class ItemHolderA extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final XmlSpoBaseBinding binding;

    public ItemHolderA(XmlSpoBaseBinding xmlSpoBaseBinding) {
        super(xmlSpoBaseBinding.getRoot());
        this.binding = xmlSpoBaseBinding;
    }
}
