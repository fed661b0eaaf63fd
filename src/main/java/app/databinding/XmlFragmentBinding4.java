/*
 * Holds the 22 views and three variable fields of one fragment layout's binding, so code using the
 * binding can reach them by field. The constructor only stores the views it is given. The five
 * accessors at the end hand some of those views out under other names. The variable fields are
 * public, are not set here, and start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import databinding.ViewDataBindingBase;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class XmlFragmentBinding4 extends ViewDataBindingBase {
    /**
     * Assigning these variable fields does not, within this class, mark the binding dirty or
     * request a rebind.
     */
    public DetailCallbacks actionState;
    public XmlFragmentViewModel viewModel;
    public StationItem stateHolder;
    public final View doCloseButton;
    public final View doDay;
    public final View doButtonTitleItalian;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references all at once.
     */
    public final Group button4;
    public final View imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView doButtonTitleEN;
    public final ImageView tv_focused;
    public final LinearLayout jobIcons;
    public final TextView correctNumber;
    public final TextView textViewPin;
    public final TextView pace;
    public final TextView viewPinDecoder;
    public final TextView ownerTextView;
    public final TextView editText;
    public final TextView tv_equalized;
    public final TextView historyTitleView;
    public final TextView seismicCenterView;
    public final TextView wiperHitAreaTop;

    public XmlFragmentBinding4(Object bindingComponent, View root, View doCloseButton, View doDay,
            View doButtonTitleItalian, Group button4, View imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, ImageView doButtonTitleEN, ImageView tv_focused,
            LinearLayout jobIcons, TextView correctNumber, TextView textViewPin, TextView pace,
            TextView viewPinDecoder, TextView ownerTextView, TextView editText, TextView tv_equalized,
            TextView historyTitleView, TextView seismicCenterView, TextView wiperHitAreaTop) {
        // super receives a zero, the root and the binding component in that order; the views are
        // then stored without clearing tags or requesting a rebind.
        super(0, root, bindingComponent);
        this.doCloseButton = doCloseButton;
        this.doDay = doDay;
        this.doButtonTitleItalian = doButtonTitleItalian;
        this.button4 = button4;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.doButtonTitleEN = doButtonTitleEN;
        this.tv_focused = tv_focused;
        this.jobIcons = jobIcons;
        this.correctNumber = correctNumber;
        this.textViewPin = textViewPin;
        this.pace = pace;
        this.viewPinDecoder = viewPinDecoder;
        this.ownerTextView = ownerTextView;
        this.editText = editText;
        this.tv_equalized = tv_equalized;
        this.historyTitleView = historyTitleView;
        this.seismicCenterView = seismicCenterView;
        this.wiperHitAreaTop = wiperHitAreaTop;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return textViewPin; }
    /**
     * Each accessor returns a stored field under a name that differs from the field's own, so a
     * getter and its field both reach the same view.
     */
    public TextView getTvBrake1() { return pace; }
    public TextView getColumn6() { return historyTitleView; }
    public TextView getTvBrake2() { return viewPinDecoder; }
    public TextView getTvTrainSpeed() { return wiperHitAreaTop; }
}
