/*
 * Abstract binding for a fragment layout that holds a ComposeView, a content Group, two plain
 * views, an icon and five text views, plus the variables mFragmentVm and mViewModel. The
 * constructor assigns its parameters to fields by position: leftView becomes statusView, rightView
 * becomes alertView, and fifthText becomes kmText. The getters expose the first four text views
 * under their layout-id names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.RowRailCross;

public abstract class XmlFragmentBinding3 extends ViewDataBinding {
    public final ComposeView composeView;
    public final Group contentGroup;
    public final View statusView;
    public final View alertView;
    public final ImageView iconView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView kmText;

    /**
     * mFragmentVm and mViewModel are plain public fields. Assigning them marks nothing dirty
     * and requests no rebind.
     */
    public XmlFragmentViewModel mFragmentVm;

    /**
     * Holds a RowRailCross, which this class itself never reads.
     */
    public RowRailCross mViewModel;


    public XmlFragmentBinding3(Object obj, View view, ComposeView composeView, Group contentGroup, View leftView, View rightView, ImageView iconView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Passes 0 as the local field count to ViewDataBinding, so this class observes no fields.
        super(obj, view, 0);
        this.composeView = composeView;
        this.contentGroup = contentGroup;
        this.statusView = leftView;
        this.alertView = rightView;
        this.iconView = iconView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // The fifth text view is reachable only as kmText. The getters below cover the first four
        // text views.
        this.kmText = fifthText;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return firstText; }
    public TextView getTvBrake1() { return secondText; }
    public TextView getTvBrake2() { return thirdText; }
    public TextView getTvTrainSpeed() { return fourthText; }
}
