package app.registration2;

import app.spo.ui.ScreenContentLambda;

import androidx.compose.ui.platform.ViewCompositionStrategy;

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
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Dialog fragment whose view is a ComposeView. Its context is wrapped in a FragmentContextWrapper, and its component
 * manager is created lazily through generatedComponent().
 */
public final class ComposeDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag lets the injector step run once even if both onAttach overloads are
        // called. The cast makes generatedComponent() fail with ClassCastException when the component is not a
        // ComposeDialogFragmentInjector.
        if (!injected) {
            injected = true;
            ((ComposeDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A later attach to a different activity than the one behind the existing wrapper fails
        // this check with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ComposeDialogFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile and is checked again under componentLock, so concurrent
        // callers create a single FragmentComponentManager.
        if (componentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextFixDisabled is false.
        // Otherwise the wrapper is returned, including one created earlier.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Context context = requireContext();
        ComposeView view = new ComposeView(context);
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        ScreenContentLambda content = new ScreenContentLambda(4, this);
        view.setContent(ComposableLambdaKt.composableLambdaInstance(-1638484132, true, content));
        return view;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the FragmentContextWrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 90% of the screen width with a 16:9 aspect ratio
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        // Example: a 1080 px wide display gives width 972 and height 972 × 9 / 16 = 546.75,
        // truncated to 546.
        int height = (int) (width * 9.0F / 16.0F);
        // getDialog() or its window may be null, and then each step is skipped instead of failing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                // Color 0 is fully transparent ARGB.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public final void initContextWrapper() {
        // The wrapper and contextFixDisabled are set together on the first call and never
        // recomputed.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
