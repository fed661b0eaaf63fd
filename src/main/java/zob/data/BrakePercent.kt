package zob.data

/**
 * Nothing here ties the three values together, and each may be null independently.
 */
data class BrakePercent(val realBrake:TextValue?,
                        val needBrake:TextValue?,
                        val missedBrake:TextValue?

)
