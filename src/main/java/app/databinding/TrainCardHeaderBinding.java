package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.melterel.etd.evmerio.R;

/**
 * View binding of the title row that heads the train cards (card_train_info_*): a divider and the
 * title text.
 */
public final class TrainCardHeaderBinding implements ViewBinding {
    private final View rootView;
    public final View divider;
    public final TextView title;

    private TrainCardHeaderBinding(View rootView, View divider, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds the row's views; throws naming the first required view that is missing. */
    public static TrainCardHeaderBinding bind(View view) {
        int id = R.id.divider49;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.textView15;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new TrainCardHeaderBinding(view, divider, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
