/*
 * Plain view holder around a supplied row view; it has no fields.
 */
package app.stations;

import android.view.View;

public final class ItemHolderL extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderL(View view) {
        super(view);
    }
}
