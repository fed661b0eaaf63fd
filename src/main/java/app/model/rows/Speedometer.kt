/*
 * Speed values tied to a named location, with a fixed R value and five speeds that can be
 * reassigned later; equals and hashCode read every field, so changing a speed changes both
 * results.
 */
package app.model.rows

import android.location.Location

class Speedometer(
    val name: String?,
    val location: Location,
    val speedSignalR: String,
    var speed3: String?,
    var speedD: String?,
    var speedH: String?,
    var speedH18: String?,
    var speedNs: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Speedometer) return false

        if (name != other.name) return false
        if (location != other.location) return false
        if (speedSignalR != other.speedSignalR) return false
        if (speed3 != other.speed3) return false
        if (speedD != other.speedD) return false
        if (speedH != other.speedH) return false
        if (speedH18 != other.speedH18) return false
        if (speedNs != other.speedNs) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null name or speed adds 0
        // instead of throwing.
        var result = name.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + speedSignalR.hashCode()
        result = 31 * result + speed3.hashCode()
        result = 31 * result + speedD.hashCode()
        result = 31 * result + speedH.hashCode()
        result = 31 * result + speedH18.hashCode()
        result = 31 * result + speedNs.hashCode()
        return result
    }

    /**
     * Null speeds print as null: name N at 50.1, 14.4 with R 40 and only 3 set to 60 gives
     * Speedometer: N location (50.1-14.4) R: 40 3: 60 D: null H: null H18: null NS: null, ending
     * in a space.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("R: ").append(speedSignalR).append(" ")
        sb.append("3: ").append(speed3).append(" ")
        sb.append("D: ").append(speedD).append(" ")
        sb.append("H: ").append(speedH).append(" ")
        sb.append("H18: ").append(speedH18).append(" ")
        sb.append("NS: ").append(speedNs).append(" ")

        return "Speedometer: $name location (${location.latitude}-${location.longitude}) $sb"
    }
}
