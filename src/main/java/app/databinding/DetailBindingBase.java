package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zob.data.ZobActivityUIData;

/**
 * Base holding four included bindings, four buttons and eleven text views. detailItem is set
 * through setDetailItem, which requests the rebind that shows it.
 */
public abstract class DetailBindingBase extends ViewDataBindingBase {
    public final BrakeActivityBinding brakeActivityBinding;
    public final Button btnAcq;
    public final Button btnCloseWithouAcq;
    public final Button btnOpenVV;
    public final Button btnShowVv;
    public final View speedometerGroup;
    public final BaseTextBinding headerBinding;
    public final LoadingBinding loadingBinding;
    public final RecyclerView additionalInfoRecycler;
    public final TextView bridgingRescuedBrakeView;
    public final TextView doorSystemView;
    public final TextView tvEndStation;
    public final TextView tvErrorMsg;
    public final TextView tvInvalidated;
    public final TextView powerSupplyView;
    public final TextView speedometersView;
    public final TextView tvStartStation;
    public final TextView vehiclesSection;
    public final TextView vehiclesWithBrakeOffView;
    public final TextView writtenInZstView;
    public final ZobTableBaseBinding zobTableBinding;
    protected ZobActivityUIData detailItem;

    /**
     * Fifteen Button and TextView arguments sit in a fixed order, so a swap still compiles and
     * binds the wrong view. textView34 to textView36 become noteLabel, unitLabel and hintLabel.
     */
    public DetailBindingBase(Object bindingComponent, View root, BrakeActivityBinding containerButtons, Button buttonFirst, Button buttonSecond, Button buttonThird, Button buttonFourth, View separator, BaseTextBinding baseText, LoadingBinding brakeLoading, RecyclerView recyclerView, TextView titleText, TextView valueText, TextView unitText, TextView noteText, TextView hintText, TextView statusText, TextView extraText, TextView captionText, TextView textView34, TextView textView35, TextView textView36, ZobTableBaseBinding zobTable) {
        super(3, root, bindingComponent);
        this.brakeActivityBinding = containerButtons;
        this.btnAcq = buttonFirst;
        this.btnCloseWithouAcq = buttonSecond;
        this.btnOpenVV = buttonThird;
        this.btnShowVv = buttonFourth;
        this.speedometerGroup = separator;
        this.headerBinding = baseText;
        this.loadingBinding = brakeLoading;
        this.additionalInfoRecycler = recyclerView;
        this.bridgingRescuedBrakeView = titleText;
        this.doorSystemView = valueText;
        this.tvEndStation = unitText;
        this.tvErrorMsg = noteText;
        this.tvInvalidated = hintText;
        this.powerSupplyView = statusText;
        this.speedometersView = extraText;
        this.tvStartStation = captionText;
        this.vehiclesSection = textView34;
        this.vehiclesWithBrakeOffView = textView35;
        this.writtenInZstView = textView36;
        this.zobTableBinding = zobTable;
    }

    // ZobActivity reads the loading panel (shown while the report loads, hidden once it arrives or
    // fails), the detail includes, the brake type text ("Viz VV" names the vehicle list) and the
    // screen's error line under these names.
    public LoadingBinding getLayoutContent() { return loadingBinding; }
    public TextView getTextEmptyState() { return tvErrorMsg; }
    public BrakeActivityBinding getLayoutDetail() { return brakeActivityBinding; }
    public TextView getTvInfo() { return doorSystemView; }

    public ZobActivityUIData getDetailItem() {
        return detailItem;
    }

    /**
     * Sets the report and requests the rebind that shows it, as a generated variable setter does
     * (ZobActivity assigns binding.detailItem once the report is loaded).
     */
    public void setDetailItem(ZobActivityUIData item) {
        this.detailItem = item;
        onDetailItemSet();
        notifyChange();
        requestRebind();
    }

    /** Marks the new report dirty for the next binding pass. */
    protected abstract void onDetailItemSet();
}
