/*
 * Zero-argument callback that hands a stored argument to target, with kind choosing the cast: kind
 * 0 passes the argument as a BluetoothDevice, and any other kind passes the id of the
 * AttachmentHolder's attachment.
 */
package app.bluetooth;

import kotlin.Unit;

import android.bluetooth.BluetoothDevice;

import attachments.AttachmentHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceCallback implements Function0<Unit> {
    public final int kind;
    public final Object argument;
    public final Function1 target;

    public DeviceCallback(Function1 target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Unit invoke() {
        // An argument of the wrong type for its kind throws ClassCastException when invoked.
        switch (kind) {
            case 0:
                target.invoke((BluetoothDevice) argument);
                return Unit.INSTANCE;
            default:
                target.invoke(((AttachmentHolder) argument).attachment.id);
                return Unit.INSTANCE;
        }
    }
}
