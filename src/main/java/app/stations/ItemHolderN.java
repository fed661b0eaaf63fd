/*
 * Plain view holder around a supplied row view; it has no fields.
 */
package app.stations;

import android.view.View;

public final class ItemHolderN extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderN(View view) {
        super(view);
    }
}
