/*
 * View holder that wraps a given row view and keeps no extra state.
 */
package app.stations;

import android.view.View;

public final class ItemHolderK extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemHolderK(View view) {
        super(view);
    }
}
