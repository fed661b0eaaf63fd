/*
 * Abstract binding that holds the views of a fragment layout and three data variables. The
 * constructor hands root and component to the base and stores 26 view references in final fields.
 * The three variables are plain public fields that the constructor leaves null. The getters at the
 * end return some of those views under other names, for code that looks them up that way.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class XmlFragmentBinding6 extends ViewDataBindingBase {

    /**
     * These three are neither final nor set by the constructor, so they stay null until other code
     * assigns them.
     */
    public XmlFragmentViewModel viewModel;
    public StationItem headerModel;
    public DetailCallbacks dataModel;
    /**
     * headerView, speedPanel, trackPanel and the two separators are typed only as View, so callers
     * must cast them to reach anything more specific.
     */
    public final android.view.View headerView;
    public final android.view.View speedPanel;
    public final android.view.View trackPanel;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references at once.
     */
    public final androidx.constraintlayout.widget.Group statusGroup;
    public final android.view.View separatorTop;
    public final android.view.View separatorBottom;
    public final android.widget.ImageView speedIcon;
    public final android.widget.ImageView trackIcon;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView stationIcon;
    public final android.widget.ImageView alertIcon;
    public final android.widget.ImageView signalIcon;
    /**
     * The only container among the fields; all other fields are single views or icons.
     */
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView delayText;
    public final android.widget.TextView speedText;
    public final android.widget.TextView trackText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView distanceText;
    public final android.widget.TextView nextStationText;
    public final android.widget.TextView lineText;
    public final android.widget.TextView platformText;
    public final android.widget.TextView routeText;
    public final android.widget.TextView noteText;
    public final android.widget.TextView statusText;

    public XmlFragmentBinding6(java.lang.Object component, android.view.View root, android.view.View headerView, android.view.View speedPanel, android.view.View trackPanel, androidx.constraintlayout.widget.Group statusGroup, android.view.View separatorTop, android.view.View separatorBottom, android.widget.ImageView speedIcon, android.widget.ImageView trackIcon, android.widget.ImageView arrowIcon, android.widget.ImageView stationIcon, android.widget.ImageView alertIcon, android.widget.ImageView signalIcon, android.widget.LinearLayout infoLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView delayText, android.widget.TextView speedText, android.widget.TextView trackText, android.widget.TextView timeText, android.widget.TextView distanceText, android.widget.TextView nextStationText, android.widget.TextView lineText, android.widget.TextView platformText, android.widget.TextView routeText, android.widget.TextView noteText, android.widget.TextView statusText) {
        // The component goes to the base as its third argument, with 0 as the first, as in
        // ButtonCardBinding.
        super(0, root, component);
        this.headerView = headerView;
        this.speedPanel = speedPanel;
        this.trackPanel = trackPanel;
        this.statusGroup = statusGroup;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.speedIcon = speedIcon;
        this.trackIcon = trackIcon;
        this.arrowIcon = arrowIcon;
        this.stationIcon = stationIcon;
        this.alertIcon = alertIcon;
        this.signalIcon = signalIcon;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.delayText = delayText;
        this.speedText = speedText;
        this.trackText = trackText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.nextStationText = nextStationText;
        this.lineText = lineText;
        this.platformText = platformText;
        this.routeText = routeText;
        this.noteText = noteText;
        this.statusText = statusText;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public android.widget.TextView getTvBrake() { return subtitleText; }
    /**
     * Returns delayText, so a change made through this getter shows up in delayText and the
     * reverse.
     */
    public android.widget.TextView getTvBrake1() { return delayText; }
    /**
     * getColumn6 is only another name for lineText.
     */
    public android.widget.TextView getColumn6() { return lineText; }
    /**
     * getTvBrake2 returns the same view as speedText.
     */
    public android.widget.TextView getTvBrake2() { return speedText; }
    /**
     * getTvTrainSpeed returns statusText, not speedText.
     */
    public android.widget.TextView getTvTrainSpeed() { return statusText; }
}
