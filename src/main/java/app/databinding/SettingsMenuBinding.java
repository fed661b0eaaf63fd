package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cz.melterel.etd.evmerio.R;
import views.ToggleBinder;

public final class SettingsMenuBinding extends BottomBarBaseBinding {
    public static final E9.w_2 includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    static {
        E9.w_2 bindingConfig = new E9.w_2(8);
        includedLayouts = bindingConfig;
        bindingConfig.c(1, new int[]{5, 6, 7}, new int[]{R.layout.card_view_night_mode_settings, R.layout.card_dev_settings, R.layout.card_settings_logout}, new String[]{"card_view_night_mode_settings", "card_dev_settings", "card_settings_logout"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.card_setting_app, 2);
        viewIdToIndex.put(R.id.card_settings_display, 3);
        viewIdToIndex.put(R.id.loadingDeleteView, 4);
    }

    public SettingsMenuBinding(View view) {
        this(view, S1.h_2.b0(view, 8, includedLayouts, viewIdToIndex));
    }

    private SettingsMenuBinding(View view, Object[] bindings) {
        super(null, view, bindings[2] != null ? SettingsBinding2.bind((View) bindings[2]) : null, (AbstractCardBinding) bindings[7], bindings[3] != null ? SettingsDisplayBinding.bind((View) bindings[3]) : null, (CardSwitchBinding) bindings[6], (ButtonsCheckBindingBase) bindings[5], (LinearLayout) bindings[1], bindings[4] != null ? ToggleBinder.bind((View) bindings[4]) : null);
        this.dirtyFlags = -1L;
        S1.h_2 abstractCardBinding = this.logoutCard;
        if (abstractCardBinding != null) {
            abstractCardBinding.Y = this;
        }
        S1.h_2 cardSwitchBinding = this.devSettingsCard;
        if (cardSwitchBinding != null) {
            cardSwitchBinding.Y = this;
        }
        S1.h_2 buttonsCheckBindingBase = this.nightModeCard;
        if (buttonsCheckBindingBase != null) {
            buttonsCheckBindingBase.Y = this;
        }
        ((LinearLayout) this.containerLayout).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        e0(view);
        Z();
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.nightModeCard.V();
        this.devSettingsCard.V();
        this.logoutCard.V();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.nightModeCard.Z();
        this.devSettingsCard.Z();
        this.logoutCard.Z();
        c0();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.nightModeCard.X() || this.devSettingsCard.X() || this.logoutCard.X()) {
            return true;
        }
        return false;
    }

}
