/*
 * Dispatches one callback argument to four unrelated handlers selected by kind, reading the three
 * captured values differently in each branch. Kind 0 switches the theme and kind 1 emits a lazy
 * list of Bluetooth device rows. Kind 2 records an image comment, and any other kind routes a
 * gallery navigation choice. A captured value that does not match its branch fails with
 * ClassCastException when invoked.
 */
package app.settings.callbacks

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import devicelist.DeviceListItemContent
import gallery.ImageItem
import gallery.NavigationDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazyitems.ContentTypeLambda
import theme.ThemeSettings

class SettingsEventHandler(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val coroutineScope = primary as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val isDark = secondary as MutableState<Boolean>
                // The state is set before the launch, so the switch shows the new value at once
                // while updateTheme runs later in coroutineScope.
                isDark.value = p1 as Boolean

                val themeSettings = tertiary as ThemeSettings
                coroutineScope.launch {
                    themeSettings.updateTheme()
                }
            }

            1 -> {
                val lazyListScope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val devices = primary as List<BluetoothDevice>
                @Suppress("UNCHECKED_CAST")
                val onSelectDevice = tertiary as (BluetoothDevice) -> Unit
                val device = secondary as BluetoothDevice?

                val size = devices.size
                // The row count is read once from devices.size. contentType and each row's content
                // get the same list, and the possibly null selected device goes to every row.
                val contentType = ContentTypeLambda(2, devices)
                val rowContent = DeviceListItemContent(devices, device, onSelectDevice)
                @Suppress("UNCHECKED_CAST")
                val itemContent =
                    composableLambdaInstance(-632812321, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit
                // Passing null as key makes each item's position its identity.
                lazyListScope.items(size, null, contentType, itemContent)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val text = secondary as MutableState<String>
                val time = tertiary as androidx.compose.runtime.MutableIntState

                text.value = p1 as String
                // toInt keeps only the low 32 bits of the millisecond clock, so the stored value
                // wraps and may be negative. It still changes on each edit.
                time.intValue = System.currentTimeMillis().toInt()

                (primary as ImageItem).comment = p1
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val navigation = primary as (NavigationDirection) -> Unit
                @Suppress("UNCHECKED_CAST")
                val sendMail = secondary as (List<Any?>) -> Unit
                val selectedImages = tertiary as SnapshotStateList<*>

                // Only BACKWARD navigates. Any other value, null included, sends a list copy of
                // the currently selected images through sendMail.
                if (p1 == NavigationDirection.BACKWARD) {
                    navigation(NavigationDirection.BACKWARD)
                } else {
                    sendMail(selectedImages.toList())
                }
            }
        }
    }
}
