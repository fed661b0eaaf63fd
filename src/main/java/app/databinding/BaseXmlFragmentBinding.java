/*
 * Abstract binding for a timetable row layout that combines a Compose host, divider and marker
 * views, three arrow images, six text labels and a constraint Group. It also carries three public
 * data fields: a view model, detail callbacks and a RailCrossItem. The constructor only stores the
 * views, and nothing here refreshes a view when a data field is assigned. Four labels are also
 * exposed through getters named after their layout ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import databinding.ViewDataBindingBase;
import app.model.rows.RailCrossItem;
import app.model.rows.DetailCallbacks;

public abstract class BaseXmlFragmentBinding extends ViewDataBindingBase {
    public final ComposeView composeView;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * A ConstraintLayout Group shows or hides all of the views it references together.
     */
    public final Group groupFrame;
    public final View stopView;
    public final View passView;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final ImageView arrowUp;
    public final TextView labelTitle;
    public final TextView labelValue;
    public final TextView labelUnit;
    public final TextView labelNote;
    public final TextView labelExtra;
    public final TextView labelCaption;
    public final View separatorView;
    /**
     * These three fields are public, and this class has no setter or rebind step for them;
     * assigning one does not redraw anything by itself.
     */
    public XmlFragmentViewModel viewModel;
    public DetailCallbacks detailState;
    public RailCrossItem sideEffects;

    /**
     * Each view argument is stored as it is; arrowUp follows arrowLeft and arrowRight, and
     * separatorView comes last.
     */
    public BaseXmlFragmentBinding(final Object containingBinding, final View root, final ComposeView composeView, final View topDivider, final View bottomDivider, final Group groupFrame, final View stopView, final View passView, final ImageView arrowLeft, final ImageView arrowRight, final ImageView arrowUp, final TextView labelTitle, final TextView labelValue, final TextView labelUnit, final TextView labelNote, final TextView labelExtra, final TextView labelCaption, final View separatorView) {
        super(0, root, containingBinding);
        this.composeView = composeView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.groupFrame = groupFrame;
        this.stopView = stopView;
        this.passView = passView;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.arrowUp = arrowUp;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
        this.labelUnit = labelUnit;
        this.labelNote = labelNote;
        this.labelExtra = labelExtra;
        this.labelCaption = labelCaption;
        this.separatorView = separatorView;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return labelTitle; }
    /**
     * Returns the same object as labelValue, so text written through either name shows up under
     * both.
     */
    public TextView getTvBrake1() { return labelValue; }
    public TextView getTvBrake2() { return labelUnit; }
    /**
     * tv_train_speed maps to labelNote; labelExtra and labelCaption have no id-named getter.
     */
    public TextView getTvTrainSpeed() { return labelNote; }
}
