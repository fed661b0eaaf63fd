package app.databinding;

import android.widget.ImageView;

/**
 * The header included above the ZOB acquaintance search results: of its views only the refresh
 * button is used, to run the search again.
 */
public final class HeaderRefreshBinding {
    public final ImageView btnRefresh;

    public HeaderRefreshBinding(ImageView btnRefresh) {
        this.btnRefresh = btnRefresh;
    }
}
