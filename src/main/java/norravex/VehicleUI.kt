package norravex

import vehicle.VehicleField

/**
 * One vehicle of the NorraVex list, named by its vehicle (HV) number; an update replaces the entry
 * with the same vehicle. The vehicle form (AppUtils.regimeList) shows and sets its field values;
 * its optional fields show only when optionalFieldsFlag is "Ano".
 */
data class VehicleUI(
    val vehicle: String,
    val fields: Map<VehicleField, String> = emptyMap(),
    val optionalFieldsFlag: String = "",
)
