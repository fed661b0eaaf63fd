/*
 * Row holder that looks up the tv_zst_info_data TextView once, when it is built, so rows can be
 * bound without repeated lookups.
 */
package app.stations;

import android.view.View;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;

public final class InfoHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView infoText;

    public InfoHolder(View view) {
        super(view);
        this.infoText = (TextView) view.findViewById(R.id.tv_zst_info_data);
    }
}
