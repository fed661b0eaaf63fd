/*
 * Base for the timetable row binding. It holds the row's track group, text container, brake marker
 * views, speed icon, and brake, speed and value labels as final fields. It also holds the mutable
 * mItem row and mViewModel, which subclasses read when binding and on clicks. It binds no
 * variables, ignores field changes, and exposes four labels through getters named after their
 * layout ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.model.rows.RowRailCross;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

import databinding.ViewDataBindingBase;

abstract public class XmlFragmentBaseBinding extends ViewDataBindingBase {

    public final Group mTrainGroup;
    public final LinearLayout mContainer;
    public final View mBrakeStartView;
    public final View mBrakeHalfView;
    public final ImageView mSpeedIcon;
    public final TextView mBrakeLabel;
    public final TextView mBrakeHalfLabel;
    public final TextView mBrakeStartLabel;
    public final TextView mTrainSpeedLabel;
    public final TextView mBrakeValueLabel;
    /**
     * Public and unguarded: subclasses read it at rebind and click time, so whatever value is
     * current at that moment is used.
     */
    public RowRailCross mItem;
    /**
     * A null value is tolerated by XmlFragmentBinding8's click handling, which then forwards
     * nothing.
     */
    public XmlFragmentViewModel mViewModel;

    public XmlFragmentBaseBinding(Object bindingComponent, View root, Group trainGroup,
                                  LinearLayout container, View brakeStartView, View brakeHalfView,
                                  ImageView speedIcon, TextView brakeLabel, TextView brakeHalfLabel,
                                  TextView brakeStartLabel, TextView trainSpeedLabel, TextView brakeValueLabel) {
        super(0, root, bindingComponent);
        mTrainGroup = trainGroup;
        mContainer = container;
        mBrakeStartView = brakeStartView;
        mBrakeHalfView = brakeHalfView;
        mSpeedIcon = speedIcon;
        mBrakeLabel = brakeLabel;
        mBrakeHalfLabel = brakeHalfLabel;
        mBrakeStartLabel = brakeStartLabel;
        mTrainSpeedLabel = trainSpeedLabel;
        mBrakeValueLabel = brakeValueLabel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return mBrakeLabel; }
    public TextView getTvBrake1() { return mBrakeHalfLabel; }
    public TextView getTvBrake2() { return mBrakeStartLabel; }
    public TextView getTvTrainSpeed() { return mTrainSpeedLabel; }
}
