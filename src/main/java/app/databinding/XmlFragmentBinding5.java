/*
 * Abstract binding for the timetable fragment layout. It stores nineteen views and one included
 * PictogramRowBinding, plus three data fields for a view model, a station item and detail
 * callbacks. Getters re-expose four of the text views under the brake and speed layout ids that
 * the list adapter expects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.ViewDataBinding;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class XmlFragmentBinding5 extends ViewDataBinding {

    public XmlFragmentViewModel mViewModel;

    public StationItem mHeaderModel;

    public DetailCallbacks mTrackModel;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references together.
     */
    public final Group infoGroup;

    public final View emptyView;

    /**
     * Binding of an included layout, so its views are reached through this binding rather than
     * directly.
     */
    public final PictogramRowBinding includedCards;

    public final ImageView navigationIcon;

    public final ImageView trainIcon;

    public final ImageView technicsIcon;

    public final LinearLayout infoContainer;

    public final TextView navigationTitle;

    public final TextView navigationValue;

    public final TextView trainTitle;

    public final TextView trainValue;

    public final TextView technicsTitle;

    public final TextView technicsValue;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView statusText;

    public final View footerDivider;

    public XmlFragmentBinding5(Object _bindingComponent, View _root
        , View divider1, View divider2, View divider3, Group infoGroup
        , View emptyView, PictogramRowBinding includedCards, ImageView navigationIcon, ImageView trainIcon
        , ImageView technicsIcon, LinearLayout infoContainer, TextView navigationTitle, TextView navigationValue
        , TextView trainTitle, TextView trainValue, TextView technicsTitle, TextView technicsValue, TextView timeText
        , TextView dateText, TextView statusText, View footerDivider) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.infoGroup = infoGroup;
        this.emptyView = emptyView;
        this.includedCards = includedCards;
        this.navigationIcon = navigationIcon;
        this.trainIcon = trainIcon;
        this.technicsIcon = technicsIcon;
        this.infoContainer = infoContainer;
        this.navigationTitle = navigationTitle;
        this.navigationValue = navigationValue;
        this.trainTitle = trainTitle;
        this.trainValue = trainValue;
        this.technicsTitle = technicsTitle;
        this.technicsValue = technicsValue;
        this.timeText = timeText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerDivider = footerDivider;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return navigationValue; }
    public TextView getTvBrake1() { return trainTitle; }
    public TextView getTvBrake2() { return trainValue; }
    public TextView getTvTrainSpeed() { return statusText; }
}
