/*
 * Holds the views of one timetable station row as final fields, plus three mutable references: the
 * row's StationItem, the fragment's XmlFragmentViewModel and its DetailCallbacks. The constructor
 * stores each view argument in the field of the same name and passes root and bindingComponent to
 * ViewDataBindingBase. It reads no data and updates no view. Four getters return some of the same
 * views again under their layout-id names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import databinding.ViewDataBindingBase;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class BaseRowBinding extends ViewDataBindingBase {

    public final View leftDivider;
    public final View topDivider;
    public final View bottomDivider;
    public final View horizontalDivider;
    public final View verticalDivider;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references, and
     * those views are shown or hidden together.
     */
    public final Group detailGroup;
    public final View brakeDivider;
    public final View brakeSeparator;
    public final ImageView frontIcon;
    public final ImageView doorIcon;
    public final ImageView stationIcon;
    public final ImageView directionIcon;
    public final ImageView warningIcon;
    public final ImageView brakeIcon;
    public final LinearLayout summaryLayout;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView stayTimeLabel;
    public final TextView stayTimeText;
    public final TextView arrivalText;
    public final TextView arrivalSecondText;
    public final TextView departureText;
    public final TextView departureSecondText;
    public final TextView kmPositionText;
    public final TextView rowClickTarget;
    public final TextView precautionText;
    public final TextView brakeText;
    public final TextView brakeHalfText;
    public final TextView trainSpeedText;
    public final TextView brakeTextTwo;

    /**
     * Not final and not set by the constructor, so each starts as null until assigned elsewhere;
     * nothing in this class reads them.
     */
    public StationItem rowModel;
    public XmlFragmentViewModel fragmentViewModel;
    public DetailCallbacks rowCallback;

    /**
     * Argument order is not field order: brakeDivider and brakeSeparator follow verticalDivider,
     * stayTimeLabel follows rowClickTarget, and detailGroup comes last among the views. A subclass
     * passing views by position must follow this signature, not the field list.
     */
    public BaseRowBinding(View root, View leftDivider, View topDivider, View bottomDivider,
                          View horizontalDivider, View verticalDivider, View brakeDivider, View brakeSeparator,
                          ImageView frontIcon, ImageView doorIcon, ImageView stationIcon, ImageView directionIcon,
                          ImageView warningIcon, ImageView brakeIcon, LinearLayout summaryLayout, TextView nameText,
                          TextView timeText, TextView kmPositionText, TextView rowClickTarget, TextView stayTimeLabel, TextView stayTimeText, TextView arrivalText,
                          TextView arrivalSecondText, TextView departureText, TextView departureSecondText,
                          TextView precautionText,
                          TextView brakeText, TextView brakeHalfText, TextView trainSpeedText,
                          TextView brakeTextTwo, Group detailGroup, Object bindingComponent) {
        super(0, root, bindingComponent);
        // Nothing is null-checked, so a null view argument simply becomes a null final field.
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
        this.timeText = timeText;
        this.stayTimeLabel = stayTimeLabel;
        this.stayTimeText = stayTimeText;
        this.arrivalText = arrivalText;
        this.arrivalSecondText = arrivalSecondText;
        this.departureText = departureText;
        this.departureSecondText = departureSecondText;
        this.kmPositionText = kmPositionText;
        this.rowClickTarget = rowClickTarget;
        this.precautionText = precautionText;
        this.brakeText = brakeText;
        this.brakeHalfText = brakeHalfText;
        this.trainSpeedText = trainSpeedText;
        this.brakeTextTwo = brakeTextTwo;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return timeText; }
    /**
     * Returns the same object as kmPositionText, so text set through either shows in both.
     */
    public TextView getTvBrake1() { return kmPositionText; }
    /**
     * Same object as rowClickTarget.
     */
    public TextView getTvBrake2() { return rowClickTarget; }
    /**
     * Same object as brakeTextTwo, not trainSpeedText.
     */
    public TextView getTvTrainSpeed() { return brakeTextTwo; }
}
