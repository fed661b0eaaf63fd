package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Adds no members and forwards its three constructor arguments unchanged.
 */
public abstract class AbstractRowBinding extends ViewDataBinding {
    public AbstractRowBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
