package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract base that adds no state; the int is passed to the superclass unchanged.
 */
public abstract class GuidelineItemBinding extends ViewDataBindingBase {
    public static final int layoutIdDefault = 0;

    public GuidelineItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
