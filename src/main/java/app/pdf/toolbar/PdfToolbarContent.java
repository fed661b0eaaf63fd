package app.pdf.toolbar;

import app.actions.CallbackAction;
import app.callbacks.MultiActionCallback2;
import app.callbacks.NavigationAction;

import ui.components.DoneClickAction;
import app.ui.components.FabClickAction;
import ui.components.SelectOptionAction;

import Ia.H_2;

import V.n_2;
import V.r_2;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity;

import app.ui.common2.SharedUtils;

/**
 * Builds the toolbar items: an optional button, then one day/night item, then one lock/unlock
 * item, all wired to the same callbacks.
 */
public final class PdfToolbarContent implements Wa.e_2 {
    public final Wa.c_2 callbacks;
    public final boolean embedded;
    public final PDFEvmerioActivity activity;
    public final boolean locked;

    public PdfToolbarContent(MultiActionCallback2 callbacks, boolean embedded, PDFEvmerioActivity activity, boolean locked) {
        this.callbacks = callbacks;
        this.embedded = embedded;
        this.activity = activity;
        this.locked = locked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // Only the bits masked by 11 are tested. When they equal 2 and G() holds, V() runs and
        // none of the items below are emitted.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.G()) {
            composer.V();
        } else {
            // Every b0 call here is closed by a later r(false). Keep these pairs balanced and in
            // order when adding, removing or reordering items.
            composer.b0(-1947038102);
            composer.r(false);
            composer.b0(-1947031575);
            Object callbacks = this.callbacks;
            // The standalone button appears only when the toolbar is not embedded.
            if (!this.embedded) {
                composer.b0(-1947028551);
                boolean buttonChanged = composer.g(callbacks);
                Object buttonAction = composer.Q();
                // Click handlers are remembered and only recreated when the callbacks change.
                if (buttonChanged || buttonAction == n_2.a) {
                    buttonAction = new CallbackAction(2, (MultiActionCallback2) callbacks);
                    composer.l0(buttonAction);
                }
                composer.r(false);
                SharedUtils.EtcsButton(false, (Wa.a_2) buttonAction, composer, 6);
            }
            composer.r(false);

            // Exactly one of the two mode items is shown. With night mode on, the item offered is
            // the day mode; with it off, the item offered is the night mode.
            if (this.activity.nightModeEnabled) {
                composer.b0(-228218346);
                v0.f_2 dayIcon = a3.f_2.y0(R.drawable.ic_day, composer);
                composer.b0(-1947019586);
                boolean dayChanged = composer.g(callbacks);
                Object dayAction = composer.Q();
                if (dayChanged || dayAction == n_2.a) {
                    dayAction = new NavigationAction(3, (MultiActionCallback2) callbacks);
                    composer.l0(dayAction);
                }

                composer.r(false);
                SharedUtils.MenuItem("Denní režim", dayIcon, null, false, 0, 0L, (Wa.a_2) dayAction, composer, 6);
                composer.r(false);
            } else {
                composer.b0(-227961356);
                v0.f_2 nightIcon = a3.f_2.y0(R.drawable.ic_night, composer);
                composer.b0(-1947011234);
                boolean nightChanged = composer.g(callbacks);
                Object nightAction = composer.Q();
                if (nightChanged || nightAction == n_2.a) {
                    nightAction = new SelectOptionAction(2, (MultiActionCallback2) callbacks);
                    composer.l0(nightAction);
                }

                composer.r(false);
                SharedUtils.MenuItem("Noční režim", nightIcon, null, false, 0, 0L, (Wa.a_2) nightAction, composer, 6);
                composer.r(false);
            }

            // Exactly one of the two lock items is shown. A locked view offers unlocking with the
            // closed-lock icon; an unlocked view offers locking with the open-lock icon.
            if (this.locked) {
                composer.b0(-227680713);
                v0.f_2 lockIcon = a3.f_2.y0(R.drawable.ic_lock_icon, composer);
                composer.b0(-1947002119);
                boolean unlockChanged = composer.g(callbacks);
                Object unlockAction = composer.Q();
                if (unlockChanged || unlockAction == n_2.a) {
                    unlockAction = new FabClickAction(3, (MultiActionCallback2) callbacks);
                    composer.l0(unlockAction);
                }

                composer.r(false);
                SharedUtils.MenuItem("Odemknout", lockIcon, null, false, 0, 0L, (Wa.a_2) unlockAction, composer, 6);
                composer.r(false);
            } else {
                composer.b0(-227424653);
                v0.f_2 openLockIcon = a3.f_2.y0(R.drawable.ic_lock_icon_open, composer);
                composer.b0(-1946993735);
                boolean lockChanged = composer.g(callbacks);
                Object lockAction = composer.Q();
                if (lockChanged || lockAction == n_2.a) {
                    lockAction = new DoneClickAction(3, (MultiActionCallback2) callbacks);
                    composer.l0(lockAction);
                }

                composer.r(false);
                SharedUtils.MenuItem("Zamknout", openLockIcon, null, false, 0, 0L, (Wa.a_2) lockAction, composer, 6);
                composer.r(false);
            }
        }
        // Both branches return the same value.
        return H_2.a;
    }
}
