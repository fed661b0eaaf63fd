package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing; its three arguments reach the base unchanged.
 */
public abstract class CountedBinding extends ViewDataBinding {
    public CountedBinding(int sdkInt, View root, Object tag) {
        super(tag, root, sdkInt);
    }
}
