package app.yubikey;

import app.registry.Initializer;

/**
 * Registers this class when it is loaded.
 */
public abstract class YubiKeyInit {
    static {
        // Runs once, when the class is first initialized.
        Initializer.register(YubiKeyInit.class);
    }
}
