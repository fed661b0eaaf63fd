package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.melterel.etd.evmerio.R;

/**
 * View binding of the timetable header's speed panel (header_speed_panel): the speed and, beside
 * it, the speedometer type ("R…").
 */
public final class SpeedHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView speedText;
    public final TextView rSpeedText;

    private SpeedHeaderBinding(ConstraintLayout rootView, TextView speedText, TextView rSpeedText) {
        this.rootView = rootView;
        this.speedText = speedText;
        this.rSpeedText = rSpeedText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the panel's views; throws naming the first required view that is missing. */
    public static SpeedHeaderBinding bind(View view) {
        int id = R.id.text_speed_fragment_header;
        TextView speedText = ViewBindings.findChildViewById(view, id);
        if (speedText != null) {
            id = R.id.text_speed_fragment_header_r;
            TextView rSpeedText = ViewBindings.findChildViewById(view, id);
            if (rSpeedText != null) {
                return new SpeedHeaderBinding((ConstraintLayout) view, speedText, rSpeedText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
