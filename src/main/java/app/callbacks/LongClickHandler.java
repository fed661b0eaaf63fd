package app.callbacks;

import android.view.View;

/** The long-click listener a binding class sets on a view: hands it to the binding with its id. */
public final class LongClickHandler implements View.OnLongClickListener {
    final ClickCallbackListener mListener;
    final int mSourceId;

    public LongClickHandler(ClickCallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }
}
