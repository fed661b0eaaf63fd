/*
 * Abstract binding for a train information card: the card view plus seven text views for validity
 * dates, document, title, subtitle, date and time, taken by the constructor in that order, with 0
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainInfoBinding extends ViewDataBinding  {
    public final CardView cardView;
    /**
     * TrainInfoBindingImpl fills these seven fields, in field order, from slots 6, 4, 3, 2, 7, 8
     * and 5.
     */
    public final TextView validSinceTextView;
    public final TextView validTillTextView;
    public final TextView docTextView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView dateTextView;
    public final TextView timeTextView;

    public TrainInfoBinding(Object obj, View view, CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.validSinceTextView = textView;
        this.validTillTextView = textView2;
        this.docTextView = textView3;
        this.titleTextView = textView4;
        this.subtitleTextView = textView5;
        this.dateTextView = textView6;
        this.timeTextView = textView7;
    }
}
