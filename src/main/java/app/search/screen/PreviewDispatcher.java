/*
 * Two-argument composable entry that picks one of three composables by kind: 0 calls a_2.e, 1
 * calls SpoUiUtils.ContentPreview, and any other value calls
 * PdfSelectionScreensKt.showConfirmSection. Each call gets the composer and the flags with their
 * lowest bit set, passed through V.s_2.a0.
 */
package app.search.screen;

import Ia.Unit;

import app.imagepicker.PdfSelectionScreensKt;

import app.spo.ui2.SpoUiUtils;

public final class PreviewDispatcher implements Wa.Function2 {
    public final int kind;
    public final int flags;

    /**
     * The first argument is flags and the second is kind, the reverse of the field order.
     */
    public PreviewDispatcher(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int kind = this.kind;
        // The second argument is only cast and unboxed, so anything but an Integer throws
        // ClassCastException; its value is otherwise ignored.
        V.r_2 composer = (V.r_2) composerObj;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                android.support.v4.media.session.a_2.e(V.s_2.a0(this.flags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                SpoUiUtils.ContentPreview(V.s_2.a0(this.flags | 1), composer);
                return Unit.INSTANCE;
            default:
                PdfSelectionScreensKt.showConfirmSection(V.s_2.a0(this.flags | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
