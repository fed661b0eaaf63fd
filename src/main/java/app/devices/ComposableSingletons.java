/*
 * Holds one shared ComposableLambda wrapping BluetoothActivationCard, built once in the static
 * initializer.
 */
package app.devices;

import composables.ComposableLambda;

public abstract class ComposableSingletons {
   public static final ComposableLambda bluetoothCard;

   static {
      BluetoothActivationCard content = BluetoothActivationCard.INSTANCE;
      bluetoothCard = new ComposableLambda(409032358, false, content);
   }
}
