package norravex

/**
 * One vehicle of the NorraVex list, named by its vehicle (HV) number; an update replaces the entry
 * with the same vehicle.
 */
data class VehicleUI(
    val vehicle: String
)
