/*
 * Holds the views and included card bindings of one settings layout, set once by a subclass
 * constructor and read through public final fields. The constructor also stores the second, fourth
 * and fifth included bindings under a second name each. Both names refer to the same object, so
 * work done through either name reaches the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBaseBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;

    /**
     * The loading panel (@id/loadingDeleteView) shown while stored data is deleted.
     */
    public final LoadingBinding sixthItem;

    public BottomBarBaseBinding(Object _bindingComponent, View _root, SettingsBinding2 firstItem, AbstractCardBinding secondItem, SettingsDisplayBinding thirdItem, CardSwitchBinding fourthItem, ButtonsCheckBindingBase fifthItem, LinearLayout containerLayout, LoadingBinding sixthItem) {
        // Passes 3 as the local field count, which sizes the observable slots ViewDataBinding
        // keeps for this layout.
        super(_bindingComponent, _root, 3);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.containerLayout = containerLayout;
        this.sixthItem = sixthItem;
        this.logoutCard = secondItem;
        this.devSettingsCard = fourthItem;
        this.nightModeCard = fifthItem;
    }

    public final SettingsBinding2 firstItem;

    public final AbstractCardBinding secondItem;

    public final SettingsDisplayBinding thirdItem;

    public final CardSwitchBinding fourthItem;

    public final ButtonsCheckBindingBase fifthItem;

    // The subclasses link and rebind the three included cards under these names.
    public final AbstractCardBinding logoutCard;
    public final CardSwitchBinding devSettingsCard;
    public final ButtonsCheckBindingBase nightModeCard;
}
