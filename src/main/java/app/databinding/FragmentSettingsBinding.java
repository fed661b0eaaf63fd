/*
 * Binds the settings screen: a ScrollView whose LinearLayout holds three included cards for night
 * mode, logout and developer settings, plus three plain layouts that are bound by their own static
 * bind() calls. The constructor maps eight slots, hands the results to the superclass and
 * registers each card it finds as a contained binding. invalidateAll(), executeBindings() and
 * hasPendingBindings() forward to the cards in turn. This binding has no values of its own, so it
 * only tracks whether it or any card needs a rebind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cz.melterel.etd.evmerio.R;

public final class FragmentSettingsBinding extends BottomBarBaseBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    static {
        IncludedLayouts bindingConfig = new IncludedLayouts(8);
        includedLayouts = bindingConfig;
        // The includes live in slot 1, the LinearLayout. The three names pair with slots 5, 6 and
        // 7, which the constructor casts as the night mode, logout and developer cards.
        bindingConfig.setIncludes(1, new String[]{"card_view_night_mode_settings", "card_settings_logout", "card_dev_settings"}, new int[]{5, 6, 7}, new int[]{R.layout.card_view_night_mode_settings, R.layout.card_settings_logout, R.layout.card_dev_settings});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.card_setting_app, 2);
        viewIdToIndex.put(R.id.card_settings_display, 3);
        viewIdToIndex.put(R.id.loadingDeleteView, 4);
    }

    public FragmentSettingsBinding(View view) {
        this(view, mapBindings(null, view, 8, includedLayouts, viewIdToIndex));
    }

    private FragmentSettingsBinding(View view, Object[] bindings) {
        // Slots 2, 3 and 4 are optional: each becomes a binding through bind() only if its view
        // was found, and otherwise null is passed.
        super(null, view, bindings[2] != null ? SettingsBinding2.bind((View) bindings[2]) : null, (AbstractCardBinding) bindings[6], bindings[3] != null ? SettingsDisplayBinding.bind((View) bindings[3]) : null, (CardSwitchBinding) bindings[7], (ButtonsCheckBindingBase) bindings[5], (LinearLayout) bindings[1], bindings[4] != null ? LoadingBinding.bind((View) bindings[4]) : null);
        this.dirtyFlags = -1L;
        ViewDataBinding abstractCardBinding = this.logoutCard;
        if (abstractCardBinding != null) {
            // Each card that is present is registered as a contained binding of this one; a
            // missing card is skipped here.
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
        // Here and in Z() and hasPendingBindings(), the three cards are used without null checks, so all of them
        // must be present once these methods run.
        executeBindingsOn(this.nightModeCard);
        executeBindingsOn(this.logoutCard);
        executeBindingsOn(this.devSettingsCard);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit used here. executeBindings() clears it before it runs the cards.
            this.dirtyFlags = 8L;
        }
        this.nightModeCard.invalidateAll();
        this.logoutCard.invalidateAll();
        this.devSettingsCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The cards are asked only when this binding's own flag is clear, and they are asked in
        // the same order in which they are invalidated.
        if (this.nightModeCard.hasPendingBindings() || this.logoutCard.hasPendingBindings() || this.devSettingsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
