/*
 * Abstract header binding that keeps the header's views and included bindings and exposes them
 * through getters named after their layout ids. The concrete HeaderFragmentBinding supplies the
 * views and implements setNextStation, which fills mNextStation. The info and screenshot views are
 * looked up from the root on each call rather than stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import cz.melterel.etd.evmerio.R;
import app.nightmode.ui.HeaderDataTemp;

public abstract class HeaderBinding extends ViewDataBinding {

    public HeaderDataTemp mNextStation;

    public final RowBinding headerNextStation;

    public final SpeedHeaderBinding speedPanel;

    public final ImageView trackImage;

    public final RadioGroup trackGroup;

    public final TextClock clock;

    public final TextView delayText;

    public final TextView nextStationText;

    public HeaderBinding(Object _bindingComponent, View _root
        , RowBinding headerNextStation, SpeedHeaderBinding speedPanel, ImageView trackImage
        , RadioGroup trackGroup, TextClock clock, TextView delayText, TextView nextStationText) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.headerNextStation = headerNextStation;
        this.speedPanel = speedPanel;
        this.trackImage = trackImage;
        this.trackGroup = trackGroup;
        this.clock = clock;
        this.delayText = delayText;
        this.nextStationText = nextStationText;
    }

    public abstract void setNextStation(HeaderDataTemp nextStation);

    // HeaderFragment and HeaderStateObserver read the views under their layout ids.
    public TextView getTvDelayHeaderFragment() { return delayText; }
    public RadioGroup getRadioGroupTrackFragmentHeader() { return trackGroup; }
    public ImageView getImgTrackFragmentHeader() { return trackImage; }
    public SpeedHeaderBinding getSpeedLayout() { return speedPanel; }
    public View getHeaderContainer() { return getRoot(); }
    /**
     * findViewById returns null when the root has no view with this id.
     */
    public View getScreenshotView() { return getRoot().findViewById(R.id.screenshot_view); }

    /** The header's info panel (@id/info_layout). */
    public ViewBinding getInfoLayout() {
        View infoLayout = getRoot().findViewById(R.id.info_layout);
        // Wraps the found view in a ViewBinding whose getRoot returns it; every call does a new
        // lookup and makes a new wrapper, and that root is null if the id is absent.
        return () -> infoLayout;
    }
}
