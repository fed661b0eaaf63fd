package app.settings.callbacks;

import Ia.Unit;

import Wa.Function2;

import V.Composer;
import V.ComposerUtils;

import app.nightmode.ui.NightModeManager;
import app.settings3.LoginCallback;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;

import z0.BindingHelper;

/**
 * Holds every argument of BindingHelper.b so the same call can be replayed with a new composer.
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

    @Override // Wa.Function2
    public final Object invoke(Object composer, Object changedValue) {
        ((Integer) changedValue).intValue();
        // Only flags is forced odd before ComposerUtils.a0 (6 becomes 7). The field named changed
        // is passed as is.
        BindingHelper.b(this.viewModel, this.config, this.callbacks, (Composer) composer, ComposerUtils.a0(this.flags | 1), this.changed);
        return Unit.a;
    }
}
