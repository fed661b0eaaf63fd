/*
 * Declares the binding for a row of three brake percent values. It keeps three final TextViews and
 * a public BrakePercent variable, and passes the root and component to ViewDataBindingBase with 0
 * as the first argument. BrakePercentBinding supplies the views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import zob.data.BrakePercent;

public abstract class BaseBrakePercentBinding extends ViewDataBindingBase {

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public BrakePercent viewModel;


    public BaseBrakePercentBinding( Object bindingComponent,
             View root,
                                       TextView tvRealId,
                                      TextView tvNeedId,
                                      TextView tvMissingID
                                       ) {
        super(0, root, bindingComponent);
        this.textFirst = tvRealId;
        this.textSecond = tvNeedId;
        this.textThird = tvMissingID;

    }

    public abstract void setViewModel(BrakePercent vmBrake);


}
