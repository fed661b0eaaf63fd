package app.pdfdetail;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import composables.BindingHelper;

/**
 * Restart lambda that calls ScreenPreview again with the captured title, action and flags.
 */
public final class ScreenPreviewComposable implements Function2 {
    public final int $title;
    public final int $action;
    public final int $changed;

    public ScreenPreviewComposable(int title, int action, int changed) {
        this.$title = title;
        this.$action = action;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // The lowest bit is set on the captured flags before they are passed on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        BindingHelper.ScreenPreview(this.$title, this.$action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
