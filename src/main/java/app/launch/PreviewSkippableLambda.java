/*
 * Composable content that draws nothing; its shared INSTANCE is what ComposableCache wraps.
 */
package app.launch;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Empty composable content that only skips its group when nothing changed
public final class PreviewSkippableLambda implements Function2 {

   public static final PreviewSkippableLambda INSTANCE = new PreviewSkippableLambda();

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      // 11 keeps bits 0, 1 and 3 of the flags; only a masked value of exactly 2, while the
      // composer reports skipping, skips the group.
      if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
