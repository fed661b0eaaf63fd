/*
 * Keeps the ScrollImagesBindingBase of one list row, whose root view becomes the view this holder
 * wraps.
 */
package app.stations;

import app.databinding.ScrollImagesBindingBase;

public final class ItemHolderY extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ScrollImagesBindingBase binding;

    public ItemHolderY(ScrollImagesBindingBase scrollImagesBindingBase) {
        super(scrollImagesBindingBase.getRoot());
        this.binding = scrollImagesBindingBase;
    }
}
