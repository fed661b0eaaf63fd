/*
 * Holds three optional TextValue entries: realBrake, needBrake and missedBrake.
 */
package zob.data

data class BrakePercent(@JvmField val realBrake:TextValue?,
                        @JvmField
                        val needBrake:TextValue?,
                        @JvmField
                        val missedBrake:TextValue?

)
