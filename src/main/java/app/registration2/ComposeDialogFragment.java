/*
 * Dialog fragment whose view is a ComposeView filled through ScreenContentLambda(4, this). On
 * start the window is sized to 90 percent of the display width at a 16:9 ratio, over a transparent
 * background. The fragment's context is replaced by a Da.m_2 built once from the base context, and
 * each inflater is cloned onto a new Da.m_2 of its own. On the first attach through either
 * onAttach overload, b() lazily creates a Da.j under componentLock and casts its result to
 * ComposeDialogFragmentInjector, and injected prevents any repeat.
 */
package app.registration2;

import B9.ScreenContentLambda;

import I0.T1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.q0_2;

public final class ComposeDialogFragment extends androidx.fragment.app.y_2 implements Fa.b_2 {
    public Da.m_2 contextWrapper;
    public boolean contextFixDisabled;
    public volatile Da.j componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ComposeDialogFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Da.m_2 wrapper = this.contextWrapper;
        // A repeated attach passes the check only when no wrapper exists yet or Da.j.c of the
        // existing wrapper is this same activity; otherwise Hd.b_2.x receives false together with
        // the message.
        Hd.b_2.x(wrapper == null || Da.j.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ComposeDialogFragmentInjector) b()).getClass();
        }
    }

    @Override
    public final Object b() {
        // Double-checked creation: the volatile field is read without the lock first and checked
        // again inside it, so concurrent callers create only one Da.j.
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new Da.j(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and contextFixDisabled is false; once
        // contextFixDisabled is true, the wrapper is returned even when the base context is null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return L7.f_2.J(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Context context = requireContext();
        ComposeView view = new ComposeView(context, null, 6, 0);
        view.setViewCompositionStrategy(T1.b);
        ScreenContentLambda content = new ScreenContentLambda(4, this);
        view.setContent(new d0.c_2(-1638484132, true, content));
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new Da.m_2(inflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 90% of the screen width with a 16:9 aspect ratio
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        // Example: a 1080 px wide display gives width 972 and height 546 (972 * 9 / 16 = 546.75,
        // truncated); a null dialog or window skips the sizing silently.
        int height = (int) (width * 9.0F / 16.0F);
        Dialog dialog = Y;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
        Dialog dialog1 = Y;
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public final void initContextWrapper() {
        // The body runs only once, so later calls keep the first wrapper and flag even if the base
        // context changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new Da.m_2(context, this);
            contextFixDisabled = Ya.a_2.n0(super.getContext());
        }
    }
}
