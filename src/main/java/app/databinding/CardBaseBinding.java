/*
 * Holds one card layout's two image slots and five labels for subclasses to fill. The two
 * constructors serve two layout shapes. In one, both image slots are ImageViews. In the other, the
 * first is a CardView and the second a TextView, which is why both image fields are typed View.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final View imageFirst;

    public final TextView labelFirst;

    public final TextView labelSecond;

    public final TextView labelThird;

    public final TextView labelFourth;

    public final TextView labelFifth;

    public final View imageSecond;

    public CardBaseBinding(Object _bindingComponent, View _root, ImageView imageFirst, ImageView imageSecond, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth) {
        super(_bindingComponent, _root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
    }

    /**
     * The argument order differs from the first constructor: all five labels come before
     * imageSecond, so callers must match positions to this signature.
     */
    public CardBaseBinding(Object _bindingComponent, View _root, CardView imageFirst, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth, TextView imageSecond) {
        super(_bindingComponent, _root, 0);
        this.imageFirst = imageFirst;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.imageSecond = imageSecond;
    }
}
