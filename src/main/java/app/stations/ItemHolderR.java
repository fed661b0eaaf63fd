/*
 * Keeps the MultipleImagesBindingBase of one list row, whose root view becomes the view this
 * holder wraps.
 */
package app.stations;

import app.databinding.MultipleImagesBindingBase;

public final class ItemHolderR extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultipleImagesBindingBase binding;

    public ItemHolderR(MultipleImagesBindingBase multipleImagesBindingBase) {
        super(multipleImagesBindingBase.getRoot());
        this.binding = multipleImagesBindingBase;
    }
}
