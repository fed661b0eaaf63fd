/*
 * Binds a layout that hosts a WebView inside a ConstraintLayout, with cardWebHolder in slot 1 and
 * webView in slot 2 for the base fields. No data flows into the views: invalidateAll sets flag 0x1
 * and requests a rebind, and executeBindings only clears the flag. hasPendingBindings is therefore
 * true from an invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class WebViewBinding extends WebViewBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardWebHolder, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    public long mDirtyFlags;

    /**
     * Callers supply both views directly; nothing here maps them from the root.
     */
    public WebViewBinding(Object bindingComponent, View root, ConstraintLayout cardWebHolder, WebView webView) {
        super(bindingComponent, root, cardWebHolder, webView);

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
