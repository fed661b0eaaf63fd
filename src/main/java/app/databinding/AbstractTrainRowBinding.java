/*
 * Base for a timetable station row binding. It keeps final references to the row's dividers,
 * pictogram views, summary layout and text views, plus three mutable slots for the row model, the
 * fragment view model and the detail callbacks. The constructor only stores the views it is given
 * and hands 0, the root view and obj to ViewDataBindingBase. The class itself neither looks up
 * views nor writes any value into them.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class AbstractTrainRowBinding extends ViewDataBindingBase {
    /**
     * rowModel, fragmentViewModel and rowCallback are plain non-final fields with no setter here,
     * so assigning one does not by itself mark anything dirty or request a rebind.
     */
    public StationItem rowModel;
    public XmlFragmentViewModel fragmentViewModel;
    public DetailCallbacks rowCallback;
    public final View leftDivider;
    public final View topDivider;
    public final View bottomDivider;
    public final View horizontalDivider;
    public final View verticalDivider;
    public final View detailGroup;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view the group
     * references.
     */
    public final Group brakeDivider;
    public final View brakeSeparator;
    public final ImageView frontIcon;
    public final ImageView doorIcon;
    public final ImageView stationIcon;
    public final ImageView directionIcon;
    public final ImageView warningIcon;
    public final ImageView brakeIcon;
    public final LinearLayout summaryLayout;
    public final TextView nameText;
    public final TextView brakeTitleText;
    public final TextView brakeTextOne;
    public final TextView brakeTextTwo;
    public final TextView stayTimeLabel;
    public final TextView stayTimeText;
    public final TextView arrivalText;
    public final TextView arrivalSecondText;
    public final TextView departureText;
    public final TextView departureSecondText;
    public final TextView precautionText;
    public final TextView brakeText;
    public final TextView brakeHalfText;
    public final TextView trainSpeedText;
    public final TextView trainSpeedValueText;

    /**
     * Every view is passed by position and many share a type, so callers must keep this exact
     * order, because a swap between two views of the same type still compiles. Unlike the field
     * order, the Group comes second to last, after trainSpeedValueText, with obj last. No argument
     * is null-checked.
     */
    public AbstractTrainRowBinding(View view, View leftDivider, View topDivider, View bottomDivider, View horizontalDivider,
            View verticalDivider, View detailGroup, View brakeSeparator, ImageView frontIcon, ImageView doorIcon,
            ImageView stationIcon, ImageView directionIcon, ImageView warningIcon, ImageView brakeIcon,
            LinearLayout summaryLayout, TextView nameText, TextView brakeTitleText, TextView brakeTextOne,
            TextView brakeTextTwo, TextView stayTimeLabel, TextView stayTimeText, TextView arrivalText,
            TextView arrivalSecondText, TextView departureText, TextView departureSecondText, TextView precautionText,
            TextView brakeText, TextView brakeHalfText, TextView trainSpeedText, TextView trainSpeedValueText,
            Group brakeDivider, Object obj) {
        super(0, view, obj);
        this.leftDivider = leftDivider;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.detailGroup = detailGroup;
        this.brakeDivider = brakeDivider;
        this.brakeSeparator = brakeSeparator;
        this.frontIcon = frontIcon;
        this.doorIcon = doorIcon;
        this.stationIcon = stationIcon;
        this.directionIcon = directionIcon;
        this.warningIcon = warningIcon;
        this.brakeIcon = brakeIcon;
        this.summaryLayout = summaryLayout;
        this.nameText = nameText;
        this.brakeTitleText = brakeTitleText;
        this.brakeTextOne = brakeTextOne;
        this.brakeTextTwo = brakeTextTwo;
        this.stayTimeLabel = stayTimeLabel;
        this.stayTimeText = stayTimeText;
        this.arrivalText = arrivalText;
        this.arrivalSecondText = arrivalSecondText;
        this.departureText = departureText;
        this.departureSecondText = departureSecondText;
        this.precautionText = precautionText;
        this.brakeText = brakeText;
        this.brakeHalfText = brakeHalfText;
        this.trainSpeedText = trainSpeedText;
        this.trainSpeedValueText = trainSpeedValueText;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return brakeTitleText; }
    public TextView getTvBrake1() { return brakeTextOne; }
    public TextView getTvBrake2() { return brakeTextTwo; }
    /**
     * Returns trainSpeedValueText, not trainSpeedText.
     */
    public TextView getTvTrainSpeed() { return trainSpeedValueText; }
}
