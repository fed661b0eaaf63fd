/*
 * Re-invokes SpoTracksScreen with the view model and the two flag values captured at construction.
 * The composer comes from the call, but the flags passed on are built from the stored values, so
 * each recomposition repeats the original call's inputs.
 */
package app.callbacks;

import app.tasks3.UiHelpers;
import core.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel;

public final class TracksScreenContent implements Function2 {
    public final SPOTracksViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public TracksScreenContent(SPOTracksViewModel viewModel, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is forced on before the flags are updated; for example, a stored value of 4 goes
        // in as 5, and a stored value of 5 goes in unchanged.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        UiHelpers.SpoTracksScreen(this.viewModel, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
