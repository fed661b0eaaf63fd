/*
 * Forwards one value into the settings view model. Kind 0 unboxes an Integer into setTextSize, and
 * every other kind unboxes a Boolean into setFlagOne.
 */
package app.settings.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;

public final class SettingsValueCallback implements Function1 {
    public final int kind;
    public final SettingsFragmentViewModel viewModel;

    public SettingsValueCallback(SettingsFragmentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A value of the wrong type throws ClassCastException, and a null value fails
                // during unboxing.
                int intValue = (Integer) value;
                this.viewModel.setTextSize(intValue);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = (Boolean) value;
                this.viewModel.setFlagOne(booleanValue);
                return Unit.INSTANCE;
        }
    }
}
