package app.callbacks;

import android.view.View;

/**
 * Implemented by a binding class that handles the clicks of its views itself: each click arrives
 * through a {@link ClickHandler2} with the id the binding gave that view.
 */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
