package app.device

/**
 * Data transfer object to represent a Bluetooth device.
 */
data class BluetoothDeviceDto(val name: String, val address: String) {
	/**
	 * Replaces the generated data class text, printing the name and address.
	 */
	override fun toString(): String {
		return "BluetoothDeviceDTO(name=$name, address=$address)"
	}
}
