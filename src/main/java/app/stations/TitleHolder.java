/*
 * Row holder that looks up the tv_ttp_hr_title TextView once, when it is built, so rows can be
 * bound without repeated lookups.
 */
package app.stations;

import android.view.View;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;

public final class TitleHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleText;

    public TitleHolder(View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(R.id.tv_ttp_hr_title);
    }
}
