package app.settings.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.nightmode.ui.NightModeManager;
import app.settings3.LoginCallback;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;

import binding.BindingHelper;

/**
 * Holds every argument of BindingHelper.SettingsContent so the same call can be replayed with a new composer.
 */
public final class SettingsContentLambda implements Function2 {
    public final SettingsFragmentViewModel viewModel;
    public final LoginCallback config;
    public final NightModeManager callbacks;
    public final int flags;
    public final int changed;

    public SettingsContentLambda(SettingsFragmentViewModel viewModel, LoginCallback config, NightModeManager callbacks, int flags, int changed) {
        this.viewModel = viewModel;
        this.config = config;
        this.callbacks = callbacks;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changedValue) {
        ((Integer) changedValue).intValue();
        // Only flags is forced odd before updateChangedFlags (6 becomes 7). The field named changed
        // is passed as is.
        BindingHelper.SettingsContent(this.viewModel, this.config, this.callbacks, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }
}
