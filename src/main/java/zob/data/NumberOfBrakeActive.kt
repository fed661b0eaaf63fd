package zob.data

/**
 * Either number may be null, and equality depends on sharing the same TextValue instances.
 */
data class NumberOfBrakeActive(val dNumber:TextValue?, val kNumber:TextValue?)
