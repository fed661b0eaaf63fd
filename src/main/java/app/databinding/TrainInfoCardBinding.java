package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.evmerio.TrainInfo;

/**
 * Abstract base binding for a train info card. It holds the card view, the included download
 * status header and four text views, and leaves the TrainInfo item to subclasses through
 * setItem().
 */
public abstract class TrainInfoCardBinding extends ViewDataBindingBase {
    public final CardView cardView;
    public final DownloadStatusBinding includedHeader;
    public TrainInfo item;
    public final TextView arrivalText;
    public final TextView stationText;
    public final TextView departureText;
    public final TextView stayTimeText;

    public TrainInfoCardBinding(Object obj, View view, CardView cardView, DownloadStatusBinding downloadStatusBinding, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(1, view, obj);
        this.cardView = cardView;
        this.includedHeader = downloadStatusBinding;
        // The four text arguments map in order to station, arrival, departure and stay time.
        this.stationText = textView;
        this.arrivalText = textView2;
        this.departureText = textView3;
        this.stayTimeText = textView4;
    }

    public abstract void setItem(TrainInfo searchViewModel);
}
