/*
 * Two-argument function that calls BindingHelper.ScreenPreview again with the stored $title and
 * $action, passing its first argument through as the composer.
 */
package app.pdfdetail;

import Ia.H_2;

import V.r_2;
import V.s_2;

import Wa.e_2;

import composables.BindingHelper;

public final class ScreenPreviewComposable implements e_2 {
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
        r_2 composer = (r_2) obj;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed and ignored; $changed is passed through s_2.a0 with its
        // lowest bit set.
        int changedFlags = s_2.a0(this.$changed | 1);
        BindingHelper.ScreenPreview(this.$title, this.$action, composer, changedFlags);
        return H_2.a;
    }
}
