package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import zob.data.ZobActivityUIData;

/**
 * Holds the two text views for subclasses. viewModel starts null until it is assigned from
 * outside.
 */
public abstract class BaseTextBinding extends ViewDataBinding {
    
    public final TextView primaryText;
    
    public final TextView secondaryText;
    
    public ZobActivityUIData viewModel;
    
    public BaseTextBinding(Object bindingComponent, View root, 
                           TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
