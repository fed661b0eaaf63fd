package norravex

import kotlinx.serialization.Serializable

/** The NorraVex route to one vehicle's detail, by its vehicle id (CallbackDispatcher kind 10). */
@Serializable
data class ShowVehicleDetail(val vehicleId: String)
