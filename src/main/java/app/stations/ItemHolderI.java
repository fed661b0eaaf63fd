/*
 * View holder that wraps a given row view and keeps no extra state.
 */
package app.stations;

import android.view.View;

public final class ItemHolderI extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderI(View view) {
        super(view);
    }
}
