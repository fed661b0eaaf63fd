/*
 * Row binding base that only forwards its int, root view and obj to ViewDataBindingBase.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractRowBinding extends ViewDataBindingBase {
    public AbstractRowBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
