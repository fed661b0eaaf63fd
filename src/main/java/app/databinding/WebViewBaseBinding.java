/*
 * Holds a ConstraintLayout and a WebView from a web view layout as final fields. mRoot is the
 * separate root1 argument, not the root passed to the base. Variables and field changes are not
 * handled.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

abstract public class WebViewBaseBinding extends ViewDataBindingBase {

    public final ConstraintLayout mRoot;
    public final WebView mWebView;

    public WebViewBaseBinding(Object bindingComponent, View root, ConstraintLayout root1,
                              WebView webView) {
        super(0, root, bindingComponent);
        mRoot = root1;
        mWebView = webView;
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
