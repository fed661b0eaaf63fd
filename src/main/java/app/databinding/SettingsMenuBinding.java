/*
 * Binds a settings screen: a ScrollView whose LinearLayout holds three included cards for night
 * mode, developer settings and logout, plus three plain layouts bound by their own static bind()
 * calls. The constructor maps eight slots, hands them to the superclass and registers each card it
 * finds as a contained binding. invalidateAll(), executeBindings() and hasPendingBindings()
 * forward to the cards in the order night mode, developer, logout. This binding holds no values of
 * its own.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cz.melterel.etd.evmerio.R;

public final class SettingsMenuBinding extends BottomBarBaseBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    static {
        IncludedLayouts bindingConfig = new IncludedLayouts(8);
        includedLayouts = bindingConfig;
        // In this layout slot 6 is the developer card and slot 7 is the logout card, which matches
        // the casts in the constructor.
        bindingConfig.setIncludes(1, new String[]{"card_view_night_mode_settings", "card_dev_settings", "card_settings_logout"}, new int[]{5, 6, 7}, new int[]{R.layout.card_view_night_mode_settings, R.layout.card_dev_settings, R.layout.card_settings_logout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.card_setting_app, 2);
        viewIdToIndex.put(R.id.card_settings_display, 3);
        viewIdToIndex.put(R.id.loadingDeleteView, 4);
    }

    public SettingsMenuBinding(View view) {
        this(view, mapBindings(null, view, 8, includedLayouts, viewIdToIndex));
    }

    private SettingsMenuBinding(View view, Object[] bindings) {
        // Slots 2, 3 and 4 become bindings only when their views exist; otherwise null is passed
        // to the superclass.
        super(null, view, bindings[2] != null ? SettingsBinding2.bind((View) bindings[2]) : null, (AbstractCardBinding) bindings[7], bindings[3] != null ? SettingsDisplayBinding.bind((View) bindings[3]) : null, (CardSwitchBinding) bindings[6], (ButtonsCheckBindingBase) bindings[5], (LinearLayout) bindings[1], bindings[4] != null ? LoadingBinding.bind((View) bindings[4]) : null);
        this.dirtyFlags = -1L;
        ViewDataBinding abstractCardBinding = this.logoutCard;
        if (abstractCardBinding != null) {
            // Only the cards that are present are registered as contained bindings.
            setContainedBinding(abstractCardBinding);
        }
        ViewDataBinding cardSwitchBinding = this.devSettingsCard;
        if (cardSwitchBinding != null) {
            setContainedBinding(cardSwitchBinding);
        }
        ViewDataBinding buttonsCheckBindingBase = this.nightModeCard;
        if (buttonsCheckBindingBase != null) {
            setContainedBinding(buttonsCheckBindingBase);
        }
        ((LinearLayout) this.containerLayout).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The three cards are called without a null check, so each of their includes must have
        // been found.
        executeBindingsOn(this.nightModeCard);
        executeBindingsOn(this.devSettingsCard);
        executeBindingsOn(this.logoutCard);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit this class sets.
            this.dirtyFlags = 8L;
        }
        this.nightModeCard.invalidateAll();
        this.devSettingsCard.invalidateAll();
        this.logoutCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The cards are consulted only when this binding's own flag is clear.
        if (this.nightModeCard.hasPendingBindings() || this.devSettingsCard.hasPendingBindings() || this.logoutCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
