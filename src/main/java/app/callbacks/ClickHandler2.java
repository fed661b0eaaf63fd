package app.callbacks;

import android.view.View;

/** The click listener a binding class sets on a view: hands the click to the binding with its id. */
public final class ClickHandler2 implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickHandler2(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
