/*
 * Abstract base binding for a header of seven text views. The constructor stores them in parameter
 * order, from title through station, cautions, arrival, stay time and departure to speed. It
 * passes 0 as its first superclass argument, where the row bindings in this package pass 1.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextHeaderBinding extends ViewDataBindingBase {
    public final TextView stayTimeText;
    public final TextView departureText;
    public final TextView cautionsText;
    public final TextView speedText;
    public final TextView arrivalText;
    public final TextView titleText;
    public final TextView stationText;
    public TextHeaderBinding(Object obj, View view, TextView textView, TextView textView2,
                                TextView textView3, TextView textView4, TextView textView5,
                                TextView textView6, TextView textView7) {
        super(0, view, obj);
        this.titleText = textView;
        this.stationText = textView2;
        this.cautionsText = textView3;
        this.arrivalText = textView4;
        this.stayTimeText = textView5;
        this.departureText = textView6;
        this.speedText = textView7;
    }

}
