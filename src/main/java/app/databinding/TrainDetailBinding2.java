/*
 * Abstract binding that holds four text views and the current TrainHeaderData in mTrainDetail;
 * TrainDetailListBinding supplies the views and implements setTrainDetail to store the data and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.vv.ui.TrainHeaderData;

public abstract class TrainDetailBinding2 extends ViewDataBinding {

    public TrainHeaderData mTrainDetail;

    public final TextView trainNumberText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView stationText;

    public TrainDetailBinding2(Object _bindingComponent, View _root
        , TextView trainNumberText, TextView dateText, TextView timeText, TextView stationText) {
        // Registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.trainNumberText = trainNumberText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.stationText = stationText;
    }

    public abstract void setTrainDetail(TrainHeaderData trainDetail);
}
