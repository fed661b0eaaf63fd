package app.devices

/**
 * Data class pro správu Bluetooth permissions
 */
data class BluetoothPermissionHandler(
    val allPermissionsGranted: Boolean,
    val requestPermissions: () -> Unit
)
