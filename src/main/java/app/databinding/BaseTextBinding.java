/*
 * Abstract binding that holds two text views and a mutable ZobActivityUIData reference; the
 * constructor stores the views and passes root and binding component to ViewDataBindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import zob.data.ZobActivityUIData;

public abstract class BaseTextBinding extends ViewDataBindingBase {
    
    public final TextView primaryText;
    
    public final TextView secondaryText;
    
    public ZobActivityUIData viewModel;
    
    public BaseTextBinding(Object bindingComponent, View root, 
                           TextView primaryText, TextView secondaryText) {
        super(0, root, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
