package app.pdf;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import app.pdf.handlers.FabActionLambda;
import app.pdf.handlers.SelectionActionLambda;
import app.settings3.UiCallback;
import app.ui.common2.SharedUtils;

import cz.melterel.etd.evmerio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.DoneClickAction;
import ui.components.FabClickAction;


/**
 * Menu content with two items, a day/night switch and a lock switch, all built around the same
 * onToggle callback.
 */
final class ModeToggleLambda implements Function2 {

   public final boolean isDark;

   public final Function1 onToggle;

   public final boolean isLocked;

   // Menu items for the day/night mode toggle and the lock toggle
   public ModeToggleLambda(boolean isDark, UiCallback uiCallback, boolean isLocked) {
      this.isDark = isDark;
      this.onToggle = uiCallback;
      this.isLocked = isLocked;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      String str = "Noční režim";
      String str2 = "Denní režim";
      Composer composer = (Composer) obj;
      if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // When dark, the item offers day mode with the day icon; otherwise it offers night mode
         // with the night icon.
         if (this.isDark) {
            // Every b0 in these four branches is closed by an r(false) below; keep each pair
            // matched.
            composer.startReplaceGroup(681003024);
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_day, composer, 0);
            composer.startReplaceGroup(-1502047868);
            boolean changed = composer.changed(this.onToggle);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when onToggle changed or the stored value is Composer.Empty;
            // otherwise the stored one is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
               rememberedValue =
                  new FabClickAction(4, (UiCallback)this.onToggle);
               composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            SharedUtils.MenuItem(str2, vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(681260014);
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_night, composer, 0);
            composer.startReplaceGroup(-1502039516);
            boolean changed = composer.changed(this.onToggle);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
               rememberedValue =
                  new DoneClickAction(4, (UiCallback)this.onToggle);
               composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            SharedUtils.MenuItem(str, vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.endReplaceGroup();
         }
         // Locked shows the closed lock offering "Odemknout"; unlocked shows the open lock
         // offering "Zamknout".
         if (this.isLocked) {
            composer.startReplaceGroup(681540657);
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_lock_icon, composer, 0);
            composer.startReplaceGroup(-1502030401);
            boolean changed = composer.changed(this.onToggle);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
               rememberedValue =
                  new FabActionLambda(1, (UiCallback)this.onToggle);
               composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            SharedUtils.MenuItem("Odemknout", vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(681796717);
            ImageVector vectorResource = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_lock_icon_open, composer, 0);
            composer.startReplaceGroup(-1502022017);
            boolean changed = composer.changed(this.onToggle);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
               rememberedValue =
                  new SelectionActionLambda(1, (UiCallback)this.onToggle);
               composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            SharedUtils.MenuItem("Zamknout", vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.endReplaceGroup();
         }
      }
      return Unit.INSTANCE;
   }
}
