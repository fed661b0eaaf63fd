package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the header above the search screen's train list (@id/recyclerViewHead); its
 * layout holds no view with an id.
 */
public final class RecyclerHeadBinding implements ViewBinding {
    private final LinearLayout rootView;

    private RecyclerHeadBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerHeadBinding bind(View view) {
        return new RecyclerHeadBinding((LinearLayout) view);
    }
}
