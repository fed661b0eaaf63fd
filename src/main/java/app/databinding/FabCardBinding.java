/*
 * Holds the views of a card with two floating action buttons and five texts, along with a
 * TrainInfo field, for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ViewDataBindingBase;
import app.evmerio.TrainInfo;

public abstract class FabCardBinding extends ViewDataBindingBase {

    /**
     * This class neither reads nor writes it; setDetail is left to subclasses.
     */
    public TrainInfo mDetail;
    public final CardView cardView;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView unitText;
    public final TextView footerText;

    public FabCardBinding(Object exLandProgressLabel, View view, CardView cardView, FloatingActionButton primaryFab,
            FloatingActionButton secondaryFab, TextView titleText, TextView valueText, TextView subtitleText,
            TextView unitText, TextView footerText) {
        // Passes 0 as the local field count, so no observable field is tracked at this level; the
        // views are stored as given.
        super(0, view, exLandProgressLabel);
        this.cardView = cardView;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.footerText = footerText;
    }

    public abstract void setDetail(TrainInfo detail);
}
