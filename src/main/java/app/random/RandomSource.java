/*
 * Forwards each nextInt call to whatever java.util.Random the subclass returns from getRandom.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomSourceBase {
   public abstract Random getRandom();

   @Override
   public final int nextInt() {
      return this.getRandom().nextInt();
   }
}
