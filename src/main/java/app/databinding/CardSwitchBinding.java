/*
 * Abstract base that stores a card view and a switch view for concrete bindings such as
 * SettingsBinding, which pass both views through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for views hosting a [cardView] and a [switchCompat].
 */
public abstract class CardSwitchBinding extends ViewDataBinding {

    public final CardView cardView;

    public final SwitchCompat switchCompat;

    public CardSwitchBinding(Object _bindingComponent, View _root, CardView cardView, SwitchCompat switchCompat) {
        // Registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.switchCompat = switchCompat;
    }
}
