/*
 * Serializable random source whose nextInt delegates to the shared RANDOM_IMPL of
 * RandomSourceBase, while nextSmallPositive throws instead of drawing.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSourceBase implements Serializable {
   @Override
   public final int nextSmallPositive() {
      throw null;
   }

   @Override
   public final int nextInt() {
      return RandomSourceBase.RANDOM_IMPL.nextInt();
   }
}
