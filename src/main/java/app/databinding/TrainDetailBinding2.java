package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.binding.BindingBase;
import app.vv.ui.TrainHeaderData;

public abstract class TrainDetailBinding2 extends BindingBase {

    /**
     * Written by setTrainDetail; null makes TrainDetailListBinding set all four texts to null.
     */
    public TrainHeaderData mTrainDetail;

    public final TextView trainNumberText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView stationText;

    public TrainDetailBinding2(Object _bindingComponent, View _root
        , TextView trainNumberText, TextView dateText, TextView timeText, TextView stationText) {
        super(0, _root, _bindingComponent);
        this.trainNumberText = trainNumberText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.stationText = stationText;
    }

    public abstract void setTrainDetail(TrainHeaderData trainDetail);
}
