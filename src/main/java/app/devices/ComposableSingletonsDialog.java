/*
 * The static initializer builds three shared ComposableLambda holders, one each for the settings
 * screen, device list item and clear-selection button content, so every user reads the same
 * instance. Each holder gets its own fixed integer, with false as the second constructor argument.
 */
package app.devices;

import composables.ComposableLambda;

public abstract class ComposableSingletonsDialog {
   public static final ComposableLambda settingsScreen;
   public static final ComposableLambda clearSelectionButton;
   public static final ComposableLambda deviceListItem;

   static {
      SettingsScreenComposable settingsContent = SettingsScreenComposable.INSTANCE;
      settingsScreen = new ComposableLambda(-144619826, false, settingsContent);
      DeviceListItem itemContent = DeviceListItem.INSTANCE;
      deviceListItem = new ComposableLambda(811462183, false, itemContent);
      ClearSelectionButton buttonContent = ClearSelectionButton.INSTANCE;
      clearSelectionButton = new ComposableLambda(639528543, false, buttonContent);
   }
}
