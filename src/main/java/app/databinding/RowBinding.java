package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.nightmode.ui.CurrentStationData;
import databinding.ViewDataBindingBase;

/**
 * The binding of the timetable header's station row (fragment_header_next_station), which
 * StationHeaderBinding2 implements: a pictogram and seven texts bound from the model.
 */
public abstract class RowBinding extends ViewDataBindingBase {
    public CurrentStationData model;
    public final ImageView iconTopDivider;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView valueText;
    public final TextView statusParagraph;
    public final TextView infoTime;

    public RowBinding(Object bindingComponent, View root, ImageView iconTopDivider,
                      TextView titleTextView, TextView subtitleTextView, TextView dateText,
                      TextView timeText, TextView valueText, TextView statusParagraph,
                      TextView infoTime) {
        super(0, root, bindingComponent);
        this.iconTopDivider = iconTopDivider;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.dateText = dateText;
        this.timeText = timeText;
        this.valueText = valueText;
        this.statusParagraph = statusParagraph;
        this.infoTime = infoTime;
    }

    public abstract void bindModel(CurrentStationData model);

    /** The header's next-station row takes its model under this name (HeaderStateObserver). */
    public void setNextStation(CurrentStationData model) {
        bindModel(model);
    }
}
