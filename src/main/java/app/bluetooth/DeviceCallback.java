package app.bluetooth;

import Ia.H_2;

import android.bluetooth.BluetoothDevice;

import attachments.AttachmentHolder;

/**
 * Zero-argument callback. Kind 0 passes argument as a BluetoothDevice, and any other kind passes
 * the attachment id of an AttachmentHolder.
 */
public final class DeviceCallback implements Wa.a_2 {
    public final int kind;
    public final Object argument;
    public final Wa.c_2 target;

    public DeviceCallback(Wa.c_2 target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                target.invoke((BluetoothDevice) argument);
                return H_2.a;
            default:
                // A wrong argument type fails with ClassCastException only when invoked, not at
                // construction.
                target.invoke(((AttachmentHolder) argument).attachment.id);
                return H_2.a;
        }
    }
}
