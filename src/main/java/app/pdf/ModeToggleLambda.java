/*
 * Composable content that emits two menu items: one switching between day and night mode and one
 * locking or unlocking. isDark picks the item with the ic_day icon, otherwise the one with
 * ic_night. isLocked picks "Odemknout" with the closed lock icon, otherwise "Zamknout" with the
 * open one. Each branch has its own group keys and stores a click action built around onToggle.
 * That action is reused on later passes unless the stored-value check asks for a new one.
 */
package app.pdf;

import V.n_2;
import V.r_2;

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

import util.ResultUtils;

final class ModeToggleLambda implements Function2 {

   /**
    * true selects the item labelled str2 with ic_day; false selects str with ic_night.
    */
   public final boolean isDark;

   /**
    * Every click action here wraps this callback cast to UiCallback; the constructor accepts only
    * a UiCallback, so those casts hold.
    */
   public final Function1 onToggle;

   /**
    * true selects "Odemknout" with the closed lock icon; false selects "Zamknout" with the open
    * lock icon.
    */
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
      r_2 composer = (r_2) obj;
      // Same mask as other content: 11 keeps bits 0, 1 and 3, and only a result of 2 together with
      // composer.G() takes the composer.V() path and emits no items.
      if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
         composer.V();
      } else {
         if (this.isDark) {
            composer.b0(681003024);
            v0.f_2 vectorResource = ResultUtils.vectorResource(R.drawable.ic_day, composer);
            composer.b0(-1502047868);
            boolean changed = composer.g(this.onToggle);
            Object rememberedValue = composer.Q();
            // A new action is built and stored only when composer.g reports true for onToggle or
            // composer.Q returns n_2.a; otherwise the stored action is passed on.
            if (changed || rememberedValue == n_2.a) {
               rememberedValue =
                  new FabClickAction(4, (UiCallback)this.onToggle);
               composer.l0(rememberedValue);
            }
            composer.r(false);
            // All four MenuItem calls share the same remaining arguments, so the items differ only
            // in label, icon and click action.
            SharedUtils.MenuItem(str2, vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.r(false);
         } else {
            composer.b0(681260014);
            v0.f_2 vectorResource = ResultUtils.vectorResource(R.drawable.ic_night, composer);
            composer.b0(-1502039516);
            boolean changed = composer.g(this.onToggle);
            Object rememberedValue = composer.Q();
            if (changed || rememberedValue == n_2.a) {
               rememberedValue =
                  new DoneClickAction(4, (UiCallback)this.onToggle);
               composer.l0(rememberedValue);
            }
            composer.r(false);
            SharedUtils.MenuItem(str, vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.r(false);
         }
         // The lock item is chosen independently of the mode item, so each of the four flag
         // combinations yields exactly two items.
         if (this.isLocked) {
            composer.b0(681540657);
            v0.f_2 vectorResource = ResultUtils.vectorResource(R.drawable.ic_lock_icon, composer);
            composer.b0(-1502030401);
            boolean changed = composer.g(this.onToggle);
            Object rememberedValue = composer.Q();
            if (changed || rememberedValue == n_2.a) {
               rememberedValue =
                  new FabActionLambda(1, (UiCallback)this.onToggle);
               composer.l0(rememberedValue);
            }
            composer.r(false);
            SharedUtils.MenuItem("Odemknout", vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.r(false);
         } else {
            composer.b0(681796717);
            v0.f_2 vectorResource = ResultUtils.vectorResource(R.drawable.ic_lock_icon_open, composer);
            composer.b0(-1502022017);
            boolean changed = composer.g(this.onToggle);
            Object rememberedValue = composer.Q();
            if (changed || rememberedValue == n_2.a) {
               rememberedValue =
                  new SelectionActionLambda(1, (UiCallback)this.onToggle);
               composer.l0(rememberedValue);
            }
            composer.r(false);
            SharedUtils.MenuItem("Zamknout", vectorResource, null, false,0, 0L, (Function0)rememberedValue, composer,6);
            composer.r(false);
         }
      }
      return Unit.INSTANCE;
   }
}
