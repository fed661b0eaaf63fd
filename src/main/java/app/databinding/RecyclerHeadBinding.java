package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the header above the search screen's train list (@id/recyclerViewHead); its
 * layout holds no view with an id.
 */
public final class RecyclerHeadBinding implements ViewBinding {
    private final View rootView;

    private RecyclerHeadBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecyclerHeadBinding bind(View view) {
        return new RecyclerHeadBinding(view);
    }
}
