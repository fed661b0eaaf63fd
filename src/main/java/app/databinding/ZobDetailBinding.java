/*
 * Abstract binding for a detail layout made of four included card bindings: a FAB card, a train
 * info card, a routes card and a button bar. Each is stored as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ZobDetailBinding extends ViewDataBinding {
    public final FabCardBinding firstPanel;
    public final TrainInfoCardBinding secondPanel;
    public final TrainRoutesCardBindingBase thirdPanel;
    public final ButtonBarBinding fourthPanel;


    public ZobDetailBinding(Object obj, View view, FabCardBinding firstPanel, TrainInfoCardBinding secondPanel, TrainRoutesCardBindingBase thirdPanel, ButtonBarBinding fourthPanel) {
        // Passes 4 as the local field count to ViewDataBinding.
        super(obj, view, 4);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
    }
}
