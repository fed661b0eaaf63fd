/*
 * Keeps the ResultBaseBinding of one list row; the root view of that binding is the row the holder
 * wraps.
 */
package app.stations;

import app.databinding.ResultBaseBinding;

public final class ItemHolderC extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ResultBaseBinding binding;

    public ItemHolderC(ResultBaseBinding resultBaseBinding) {
        super(resultBaseBinding.getRoot());
        this.binding = resultBaseBinding;
    }
}
