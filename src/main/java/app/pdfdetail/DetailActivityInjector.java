/*
 * Listener that, once a context is available, marks the detail activity as injected and then looks
 * up its generated component as DetailActivityComponent.
 */
package app.pdfdetail;

import android.content.Context;

import cz.melterel.etd.spo.ui.WELLAVIKDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DetailActivityInjector implements OnContextAvailableListener {
    public final WELLAVIKDetailActivity activity;

    public DetailActivityInjector(WELLAVIKDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WELLAVIKDetailActivity activity = this.activity;
        // The flag makes repeat calls return at once, so the lookup runs at most once per
        // activity.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        // Only resolves the component; no members are injected.
        ((DetailActivityComponent) activity.generatedComponent()).getClass();
    }
}
