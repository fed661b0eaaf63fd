/*
 * Plain view holder around a supplied row view; it has no fields.
 */
package app.stations;

import android.view.View;

public final class ItemHolderH extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderH(View view) {
        super(view);
    }
}
