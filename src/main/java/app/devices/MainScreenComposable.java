/*
 * Singleton composable body that shows SpoUiUtils.ContentPreview, or skips to the end of its group
 * when the flags and the composer allow it.
 */
package app.devices;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import compose.Composer;

import app.spo.ui2.SpoUiUtils;

import java.lang.Number;

public final class MainScreenComposable implements Function2 {
   public static final MainScreenComposable INSTANCE = new MainScreenComposable();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Skip the content when nothing it depends on has changed.
      if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The content receives 0 as its own changed flags.
         SpoUiUtils.ContentPreview(0, composer);
      }

      return Unit.INSTANCE;
   }
}
