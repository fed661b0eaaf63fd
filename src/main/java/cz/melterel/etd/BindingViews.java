package cz.melterel.etd;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Gives DataBinderMapperImpl the data-binding runtime's view lookup, which the runtime offers only
 * to binding classes.
 */
public abstract class BindingViews extends ViewDataBinding {
    private BindingViews() {
        super(null, null, 0);
    }

    /**
     * The views of a binding's layout, by index: the tagged views and those in viewsWithIds.
     */
    public static Object[] map(View root, int count, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, count, (IncludedLayouts) includes, viewsWithIds);
    }
}
