/*
 * Adapts a composer call into one of two composable calls chosen by variant: 0 runs
 * SpoUiUtils.ContentPreviewSecond, and any other value runs AppUtils.ScreenContent.
 */
package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.Composer;
import compose.ComposerUtils;

import app.components.AppUtils;
import app.spo.ui2.SpoUiUtils;

public final class ActionHandler implements Function2 {
   public final int variant;
   public final int changed;

   public ActionHandler(int changed, int variant) {
      this.variant = variant;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      switch(variant) {
      case 0:
         // The changedArg passed to invoke is ignored. The stored flags get bit 0 forced on before
         // updateChangedFlags sees them, so a stored 4 becomes 5.
         SpoUiUtils.ContentPreviewSecond(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
         return Unit.INSTANCE;
      default:
         AppUtils.ScreenContent(ComposerUtils.updateChangedFlags(this.changed | 1), composer);
         return Unit.INSTANCE;
      }
   }
}
