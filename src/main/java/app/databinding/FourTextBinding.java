/*
 * Base for bindings that show values in four text views. It holds those views and a
 * ZobActivityUIData view model that subclasses read when they rebind. The view model is a plain
 * public field, so assigning it marks nothing dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import zob.data.ZobActivityUIData;

public abstract class FourTextBinding extends databinding.ViewDataBindingBase {

    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    public ZobActivityUIData viewModel;

    public FourTextBinding(final Object bindingComponent, final View view, final TextView firstTextView,
                           final TextView secondTextView, final TextView thirdTextView, final TextView fourthTextView) {
        super(bindingComponent, view, 0);
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
        this.fourthText = fourthTextView;
    }
}
