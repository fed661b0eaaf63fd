package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for card layouts. It keeps the card view given at construction.
 */
public abstract class CardBinding extends ViewDataBinding {

    public final CardView cardView;

    public CardBinding(Object obj, View view, CardView cardView) {
        super(obj, view, 0);
        this.cardView = cardView;
    }
}
