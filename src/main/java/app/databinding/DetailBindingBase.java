package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zob.data.ZobActivityUIData;

/**
 * Base holding four included bindings, four buttons and eleven text views. detailItem has no
 * setter here, so assigning it requests no rebind.
 */
public abstract class DetailBindingBase extends ViewDataBindingBase {
    public final BrakeActivityBinding layoutBinding;
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final Button buttonFourth;
    public final View separator;
    public final BaseTextBinding baseText;
    public final LoadingBinding loadingBinding;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView noteText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView extraText;
    public final TextView captionText;
    public final TextView noteLabel;
    public final TextView unitLabel;
    public final TextView hintLabel;
    public final ZobTableBaseBinding zobTable;
    public ZobActivityUIData detailItem;

    /**
     * Fifteen Button and TextView arguments sit in a fixed order, so a swap still compiles and
     * binds the wrong view. textView34 to textView36 become noteLabel, unitLabel and hintLabel.
     */
    public DetailBindingBase(Object bindingComponent, View root, BrakeActivityBinding containerButtons, Button buttonFirst, Button buttonSecond, Button buttonThird, Button buttonFourth, View separator, BaseTextBinding baseText, LoadingBinding brakeLoading, RecyclerView recyclerView, TextView titleText, TextView valueText, TextView unitText, TextView noteText, TextView hintText, TextView statusText, TextView extraText, TextView captionText, TextView textView34, TextView textView35, TextView textView36, ZobTableBaseBinding zobTable) {
        super(3, root, bindingComponent);
        this.layoutBinding = containerButtons;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.separator = separator;
        this.baseText = baseText;
        this.loadingBinding = brakeLoading;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.noteText = noteText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.captionText = captionText;
        this.noteLabel = textView34;
        this.unitLabel = textView35;
        this.hintLabel = textView36;
        this.zobTable = zobTable;
    }
}
