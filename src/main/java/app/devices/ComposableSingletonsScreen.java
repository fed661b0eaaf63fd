/*
 * The static initializer builds three shared ComposableLambda holders, one each for the main
 * screen, pairing instructions and usage instructions content, so every user reads the same
 * instance. Each holder gets its own fixed integer, with false as the second constructor argument.
 */
package app.devices;

import composables.ComposableLambda;

public abstract class ComposableSingletonsScreen {
   public static final ComposableLambda mainScreen;
   public static final ComposableLambda pairingInstructions;
   public static final ComposableLambda usageInstructions;

   static {
      MainScreenComposable mainContent = MainScreenComposable.INSTANCE;
      mainScreen = new ComposableLambda(-1407049735, false, mainContent);
      PairingInstructions pairingContent = PairingInstructions.INSTANCE;
      pairingInstructions = new ComposableLambda(2132253356, false, pairingContent);
      UsageInstructions usageContent = UsageInstructions.INSTANCE;
      usageInstructions = new ComposableLambda(537251266, false, usageContent);
   }
}
