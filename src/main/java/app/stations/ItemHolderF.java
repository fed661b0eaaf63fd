/*
 * Plain view holder around a supplied row view; it has no fields.
 */
package app.stations;

import android.view.View;

public final class ItemHolderF extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderF(View view) {
        super(view);
    }
}
