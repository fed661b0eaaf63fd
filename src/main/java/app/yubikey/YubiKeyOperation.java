package app.yubikey;

import androidx.appcompat.app.u_2;

import app.yubikey.device.ClearDataType;

/**
 * Abstraction of a YubiKey operation with logic to determine the ability to perform on the current device.
 */
public abstract class YubiKeyOperation {
    /**
     * The name of the operation, used in the error message.
     */
    public String keyName;

    /**
     * @param keyName the name of this operation
     */
    public YubiKeyOperation(String keyName) {
        // keyName is used only to build the error message and is not checked for null.
        this.keyName = keyName;
    }

    /**
     * Check if this instance supports the current device.
     *
     * @return True if this instance supports the device, false otherwise.
     */
    public abstract boolean matches(ClearDataType islandRadius);

    /**
     * @return the message used when the YubiKey does not support this operation
     */
    public String getErrorMessage() {
        return u_2.n(new StringBuilder(), keyName, " is not supported by this YubiKey");
    }
}
