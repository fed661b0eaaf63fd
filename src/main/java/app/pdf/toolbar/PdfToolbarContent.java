/*
 * Emits toolbar content through the Compose runtime. Unless the call is skipped, it emits an empty
 * group, then an optional EtcsButton, then a day or night menu item chosen by the activity's
 * nightModeEnabled, then an unlock or lock menu item chosen by locked. Every click handler is a
 * small action object wrapping the same callbacks function. Each handler is remembered in its own
 * nested group and rebuilt only when callbacks changes. Each branch has its own group key, so
 * switching branch replaces that group's content instead of reusing the other branch's remembered
 * action.
 */
package app.pdf.toolbar;

import app.actions.CallbackAction;
import app.callbacks.NavigationAction;

import ui.components.DoneClickAction;
import ui.components.FabClickAction;
import ui.components.SelectOptionAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity;

import app.ui.common2.SharedUtils;

public final class PdfToolbarContent implements Function2 {
    /**
     * Shared by every action built below; a change to it, detected with composer.changed, is what
     * forces the remembered actions to be rebuilt.
     */
    public final Function1 callbacks;
    /**
     * True omits the EtcsButton, but its surrounding replace group is still opened and closed, so
     * the group sequence is the same either way.
     */
    public final boolean embedded;
    /**
     * Only its nightModeEnabled flag is read, on each invocation, so the mode item follows the
     * flag as of the latest composition.
     */
    public final PDFEvmerioActivity activity;
    /**
     * True shows the Odemknout item with ic_lock_icon; false shows Zamknout with
     * ic_lock_icon_open.
     */
    public final boolean locked;

    public PdfToolbarContent(Function1 callbacks, boolean embedded, PDFEvmerioActivity activity, boolean locked) {
        this.callbacks = callbacks;
        this.embedded = embedded;
        this.activity = activity;
        this.locked = locked;
    }

    /**
     * Compose calls this with the composer and the changed-flags Int; the content is produced
     * through the composer, and Unit is returned on both paths, including the skipped one.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the bits masked by 11 are tested. When they equal 2 and the composer is skipping, it skips to the group end and
        // none of the items below are emitted.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every startReplaceGroup here is closed by a later endReplaceGroup. Keep these pairs balanced and in
            // order when adding, removing or reordering items.
            composer.startReplaceGroup(-1947038102);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1947031575);
            Object callbacks = this.callbacks;
            if (!this.embedded) {
                composer.startReplaceGroup(-1947028551);
                // changed compares callbacks with the value this slot recorded in the last
                // composition and stores the new one, so passing a new callbacks instance leads to
                // a fresh CallbackAction.
                boolean buttonChanged = composer.changed(callbacks);
                Object buttonAction = composer.rememberedValue();
                // Click handlers are remembered and only recreated when the callbacks change.
                if (buttonChanged || buttonAction == Composer.Companion.getEmpty()) {
                    buttonAction = new CallbackAction(2, (Function1) callbacks);
                    composer.updateRememberedValue(buttonAction);
                }
                composer.endReplaceGroup();
                SharedUtils.EtcsButton(false, (Function0) buttonAction, composer, 6);
            }
            composer.endReplaceGroup();

            // Shows Denní režim with ic_day while nightModeEnabled is true, otherwise Noční režim
            // with ic_night.
            if (this.activity.nightModeEnabled) {
                composer.startReplaceGroup(-228218346);
                ImageVector dayIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_day, composer, 0);
                // Each remembered action sits in its own nested group, so the day, night, lock and
                // unlock handlers never share a slot.
                composer.startReplaceGroup(-1947019586);
                boolean dayChanged = composer.changed(callbacks);
                Object dayAction = composer.rememberedValue();
                if (dayChanged || dayAction == Composer.Companion.getEmpty()) {
                    dayAction = new NavigationAction(3, (Function1) callbacks);
                    composer.updateRememberedValue(dayAction);
                }

                composer.endReplaceGroup();
                // Only the label, icon and click action differ between the four MenuItem calls;
                // the remaining arguments, down to the trailing 6, are identical.
                SharedUtils.MenuItem("Denní režim", dayIcon, null, false, 0, 0L, (Function0) dayAction, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-227961356);
                ImageVector nightIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_night, composer, 0);
                composer.startReplaceGroup(-1947011234);
                boolean nightChanged = composer.changed(callbacks);
                Object nightAction = composer.rememberedValue();
                if (nightChanged || nightAction == Composer.Companion.getEmpty()) {
                    nightAction = new SelectOptionAction(2, (Function1) callbacks);
                    composer.updateRememberedValue(nightAction);
                }

                composer.endReplaceGroup();
                SharedUtils.MenuItem("Noční režim", nightIcon, null, false, 0, 0L, (Function0) nightAction, composer, 6);
                composer.endReplaceGroup();
            }

            if (this.locked) {
                composer.startReplaceGroup(-227680713);
                ImageVector lockIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_lock_icon, composer, 0);
                composer.startReplaceGroup(-1947002119);
                boolean unlockChanged = composer.changed(callbacks);
                Object unlockAction = composer.rememberedValue();
                if (unlockChanged || unlockAction == Composer.Companion.getEmpty()) {
                    // FabClickAction and DoneClickAction both get 3 and the same callbacks, so the
                    // two lock items differ only in which action class is built.
                    unlockAction = new FabClickAction(3, (Function1) callbacks);
                    composer.updateRememberedValue(unlockAction);
                }

                composer.endReplaceGroup();
                SharedUtils.MenuItem("Odemknout", lockIcon, null, false, 0, 0L, (Function0) unlockAction, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-227424653);
                ImageVector openLockIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_lock_icon_open, composer, 0);
                composer.startReplaceGroup(-1946993735);
                boolean lockChanged = composer.changed(callbacks);
                Object lockAction = composer.rememberedValue();
                if (lockChanged || lockAction == Composer.Companion.getEmpty()) {
                    lockAction = new DoneClickAction(3, (Function1) callbacks);
                    composer.updateRememberedValue(lockAction);
                }

                composer.endReplaceGroup();
                SharedUtils.MenuItem("Zamknout", openLockIcon, null, false, 0, 0L, (Function0) lockAction, composer, 6);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
