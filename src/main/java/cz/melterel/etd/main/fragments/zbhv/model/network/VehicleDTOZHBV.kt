package cz.melterel.etd.main.fragments.zbhv.model.network

import cz.melterel.etd.main.fragments.zbhv.model.entity.OVehicle
import cz.melterel.etd.main.fragments.zbhv.model.entity.VehicleZHBV

/**
 * Reply of the vehicle lookup (FindVehicle): the vehicle with its last brake-test place (SR70
 * without dashes) and time, or the backend's error text in err.
 */
data class VehicleDTOZHBV(
    val oVehicle: OVehicle?,
    val place: String?,
    val time: String?,
    val err: String?
) {
    /** The vehicle under the number the user asked for; null when the backend found none. */
    fun toVehicle(hv: String): VehicleZHBV? = oVehicle?.let {
        VehicleZHBV(hv, it.sType, it.iVehicleSerieCode.toString(), place ?: "", time ?: "")
    }
}
