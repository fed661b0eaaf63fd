package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import viewstub.ViewStubHolder;

/**
 * Base binding that declares three observable local fields.
 */
public abstract class BottomBarBaseBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    /**
     * This holder is kept as passed. The stub's view may not exist until it is inflated.
     */
    public final ViewStubHolder sixthItem;

    /**
     * The five item bindings are assigned here. Final fields declared below the constructor are
     * still set exactly once by it.
     */
    public BottomBarBaseBinding(Object _bindingComponent, View _root, SettingsBinding firstItem, AbstractCardBinding secondItem, SettingsDisplayBinding thirdItem, CardSwitchBinding fourthItem, ButtonsCheckBindingBase fifthItem, LinearLayout containerLayout, ViewStubHolder sixthItem) {
        super(_bindingComponent, _root, 3);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.containerLayout = containerLayout;
        this.sixthItem = sixthItem;
    }

    public final SettingsBinding firstItem;

    public final AbstractCardBinding secondItem;

    public final SettingsDisplayBinding thirdItem;

    public final CardSwitchBinding fourthItem;

    public final ButtonsCheckBindingBase fifthItem;
}
