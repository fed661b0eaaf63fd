package zob.data

/**
 * Equality compares TextValue references, because TextValue is not a data class.
 */
data class BrakeActive(val activeP:TextValue?, val activeR:TextValue?, val activeRmg:TextValue?, val activeG:TextValue?)
