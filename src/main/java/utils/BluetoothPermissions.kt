package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * True when the app may talk to Bluetooth devices: BLUETOOTH_CONNECT from Android 12 on, BLUETOOTH
 * before.
 */
fun hasBluetoothPermissions(context: Context): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT
    else Manifest.permission.BLUETOOTH
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
