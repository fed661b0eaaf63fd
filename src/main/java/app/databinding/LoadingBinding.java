/*
 * A view binding for the shared loading panel. bind looks up six child views in a fixed order and
 * builds the binding only when all are present. Otherwise it throws, naming the id of the view
 * that was missing. The root passed in must be the panel's ConstraintLayout, because bind casts
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.melterel.etd.evmerio.R;

/**
 * View binding of the loading panel that screens include as @id/loadingView: a progress bar with
 * its text, and the buttons to repeat the request or search again.
 */
public final class LoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnRepeat;
    public final Button btnSearchAgainLoad;
    public final Guideline guideline21;
    public final Guideline guideline22;
    public final ProgressBar pbLoading;
    public final TextView tvLoading;

    private LoadingBinding(ConstraintLayout rootView, Button btnRepeat, Button btnSearchAgainLoad,
                           Guideline guideline21, Guideline guideline22, ProgressBar pbLoading,
                           TextView tvLoading) {
        this.rootView = rootView;
        this.btnRepeat = btnRepeat;
        this.btnSearchAgainLoad = btnSearchAgainLoad;
        this.guideline21 = guideline21;
        this.guideline22 = guideline22;
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the panel's views; throws naming the first required view that is missing. */
    public static LoadingBinding bind(View view) {
        // id always holds the id of the view being looked up, so the exception at the end can name
        // the view that failed.
        int id = R.id.btnRepeat;
        Button btnRepeat = ViewBindings.findChildViewById(view, id);
        if (btnRepeat != null) {
            id = R.id.btnSearch_again_load;
            Button btnSearchAgainLoad = ViewBindings.findChildViewById(view, id);
            if (btnSearchAgainLoad != null) {
                id = R.id.guideline21;
                // The guidelines are held only so that a layout without them fails here. Nothing
                // else in this class reads them.
                Guideline guideline21 = ViewBindings.findChildViewById(view, id);
                if (guideline21 != null) {
                    id = R.id.guideline22;
                    Guideline guideline22 = ViewBindings.findChildViewById(view, id);
                    if (guideline22 != null) {
                        id = R.id.pbLoading;
                        ProgressBar pbLoading = ViewBindings.findChildViewById(view, id);
                        if (pbLoading != null) {
                            id = R.id.tv_loading;
                            TextView tvLoading = ViewBindings.findChildViewById(view, id);
                            if (tvLoading != null) {
                                // The cast throws ClassCastException if view is not a
                                // ConstraintLayout, even when all six children were found.
                                return new LoadingBinding((ConstraintLayout) view, btnRepeat,
                                        btnSearchAgainLoad, guideline21, guideline22, pbLoading, tvLoading);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnRepeat is found and
        // btnSearch_again_load is not, id is R.id.btnSearch_again_load and the message gives its
        // resource name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
