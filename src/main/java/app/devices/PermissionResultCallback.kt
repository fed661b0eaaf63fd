/*
 * Handles the result of a multiple-permission request: it records in shared state whether every
 * permission was granted, then runs the matching callback.
 */
package app.devices

import androidx.compose.runtime.MutableState

class PermissionResultCallback(
    private val onPermissionGranted: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val allGranted: MutableState<Boolean>
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permissionsMap: Map<String, Boolean>) {
        // all returns true for an empty map, so an empty result counts as granted.
        allGranted.value = permissionsMap.values.all { isGranted -> isGranted }
        if (allGranted.value) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    }
}
