/*
 * Plain view holder around a supplied row view; it has no fields.
 */
package app.stations;

import android.view.View;

public final class ItemHolderD extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderD(View view) {
        super(view);
    }
}
