/*
 * Abstract binding base that hands the root view and binding component to ViewDataBindingBase and
 * keeps the card's CardView in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import databinding.ViewDataBindingBase;

public abstract class CardBinding extends ViewDataBindingBase {

    public final CardView cardView;

    public CardBinding(Object obj, View view, CardView cardView) {
        super(0, view, obj);
        this.cardView = cardView;
    }
}
