/*
 * Holds typed references to a card view and five text views of one card layout, so subclasses and
 * callers reach them by field instead of by lookup. The constructor passes 0 to ViewDataBinding as
 * the count of observed local fields, and it stores each view by parameter name rather than by
 * declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fifthText;

    public CardInfoBinding(final Object bindingComponent, final View view, final CardView cardView,
                           final TextView firstTextView, final TextView secondTextView,
                           final TextView thirdTextView, final TextView fourthTextView,
                           final TextView fifthTextView) {
        super(bindingComponent, view, 0);
        this.cardView = cardView;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
        this.fourthText = fourthTextView;
        this.fifthText = fifthTextView;
    }
}
