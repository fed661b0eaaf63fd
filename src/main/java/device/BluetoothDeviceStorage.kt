package device

import android.content.Context
import app.device.BluetoothDeviceDto
import com.google.gson.Gson

/** The GPSCOM device that the user chose, kept as JSON under "saved_device". */
class BluetoothDeviceStorage(context: Context) {
    val gson = Gson()
    val preferences = context.getSharedPreferences("gps_device", Context.MODE_PRIVATE)
    val prefs get() = preferences

    fun getStoredDevice(): BluetoothDeviceDto? =
        preferences.getString("saved_device", null)?.let { gson.fromJson(it, BluetoothDeviceDto::class.java) }

    fun loadDevice() = getStoredDevice()
}
