/*
 * Keeps the SpoXmlFragmentBinding of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.SpoXmlFragmentBinding;

public final class ItemHolderX extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SpoXmlFragmentBinding binding;

    public ItemHolderX(SpoXmlFragmentBinding spoXmlFragmentBinding) {
        super(spoXmlFragmentBinding.getRoot());
        this.binding = spoXmlFragmentBinding;
    }
}
