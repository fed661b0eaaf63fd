package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cz.melterel.etd.evmerio.R;
import views.ToggleBinder;

public final class FragmentSettingsBinding extends BottomBarBaseBinding {
    public static final E9.w_2 includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    static {
        E9.w_2 bindingConfig = new E9.w_2(8);
        includedLayouts = bindingConfig;
        // Slots 5, 6 and 7, in this order, hold the night mode, logout and dev settings cards. The
        // constructor casts bindings[5], [6] and [7] to match, so reordering one list means
        // changing the other.
        bindingConfig.c(1, new int[]{5, 6, 7}, new int[]{R.layout.card_view_night_mode_settings, R.layout.card_settings_logout, R.layout.card_dev_settings}, new String[]{"card_view_night_mode_settings", "card_settings_logout", "card_dev_settings"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.card_setting_app, 2);
        viewIdToIndex.put(R.id.card_settings_display, 3);
        viewIdToIndex.put(R.id.loadingDeleteView, 4);
    }

    public FragmentSettingsBinding(View view) {
        // 8 is the slot count; every index used above must be below it.
        this(view, S1.h_2.b0(view, 8, includedLayouts, viewIdToIndex));
    }

    private FragmentSettingsBinding(View view, Object[] bindings) {
        // Slots 2, 3 and 4 are optional: a null view gives a null child binding instead of a bind
        // call.
        super(null, view, bindings[2] != null ? SettingsBinding2.bind((View) bindings[2]) : null, (AbstractCardBinding) bindings[6], bindings[3] != null ? SettingsDisplayBinding.bind((View) bindings[3]) : null, (CardSwitchBinding) bindings[7], (ButtonsCheckBindingBase) bindings[5], (LinearLayout) bindings[1], bindings[4] != null ? ToggleBinder.bind((View) bindings[4]) : null);
        this.dirtyFlags = -1L;
        // Each included card gets this binding as its Y, and only when the card is present.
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
        // Here and in Z() and X(), the three cards are used without null checks, so all of them
        // must be present once these methods run.
        this.nightModeCard.V();
        this.logoutCard.V();
        this.devSettingsCard.V();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.nightModeCard.Z();
        this.logoutCard.Z();
        this.devSettingsCard.Z();
        c0();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This short-circuits: later cards are not asked once one reports true.
        if (this.nightModeCard.X() || this.logoutCard.X() || this.devSettingsCard.X()) {
            return true;
        }
        return false;
    }

}
