package vehicle

/**
 * A field of the vehicle form (AppUtils.regimeList), in the form's order: the first five always
 * show, ACTIVE, TAKEN and HV_REGIME only when the vehicle's optionalFieldsFlag is "Ano".
 */
enum class VehicleField {
    NBU, EP_BRAKE, DOOR_SYSTEM, ZKV_REGIME, ZKV_HV, ACTIVE, TAKEN, HV_REGIME;

    /** The field's heading in the form: its own short name. */
    val label: String get() = name.replace('_', ' ')
}
