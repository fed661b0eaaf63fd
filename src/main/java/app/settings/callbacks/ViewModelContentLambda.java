/*
 * Replays a screen composable with a new composer, passing the stored view model, the stored index
 * with bit 0 forced on through ComposerUtils.a0, and the stored flags unchanged.
 */
package app.settings.callbacks;

import Ia.Unit;

import Wa.Function2;

import V.Composer;
import V.ComposerUtils;

import androidx.lifecycle.ViewModel;

import app.ui.common.ComposeHelpers;
import app.ui.common2.SharedUtils;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel;

/**
 * Type 0 renders SettingsList and needs a SettingsFragmentViewModel. Any other type renders
 * NorraVexScreen with a NorraVexActivityViewModel, or the cast fails.
 */
public final class ViewModelContentLambda implements Function2 {
    public final int type;
    public final ViewModel viewModel;
    public final int index;
    public final int flags;

    /**
     * The parameter order differs from the field order. The view model comes first and type comes
     * last.
     */
    public ViewModelContentLambda(ViewModel viewModel, int index, int flags, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.index = index;
        this.flags = flags;
    }

    @Override // Wa.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.type;
        ViewModel viewModel = this.viewModel;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // Setting bit 0 with | 1 turns an index of 4 into 5, while 5 stays 5. The same
                // rule applies in both branches.
                ComposeHelpers.SettingsList((SettingsFragmentViewModel) viewModel, composer, ComposerUtils.a0(this.index | 1), this.flags);
                return Unit.a;
            default:
                SharedUtils.NorraVexScreen((NorraVexActivityViewModel) viewModel, composer, ComposerUtils.a0(this.index | 1), this.flags);
                return Unit.a;
        }
    }
}
