package app.callbacks;

import android.view.View;

/**
 * Implemented by a binding class that handles the long clicks of its views itself: each arrives
 * through a {@link LongClickHandler} with the id the binding gave that view.
 */
public interface ClickCallbackListener {
    boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
}
