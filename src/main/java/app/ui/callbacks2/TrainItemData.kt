/*
 * Holds one documentation row: its time text, station, optional ZOB and VV references, order and
 * status flags. Equality covers every constructor value but not active, and the hash reads the zob
 * and vv ids instead of the objects.
 */
package app.ui.callbacks2

class TrainItemData(val time: String, val station: String, val zob: BrakeItemRef?,
                    val vv: StatementId?, val order: Int, val invalidated: Boolean,
                    val replaced: Boolean, val acqNeeded: Boolean, val trainTransportId: String) {

    /**
     * Mutable and left out of equals, hashCode and toString; the adapter reads it to keep
     * acqNeeded rows from showing red.
     */
    var active: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainItemData) return false

        if (this.time != other.time) return false
        if (this.station != other.station) return false
        if (this.zob != other.zob) return false
        if (this.vv != other.vv) return false
        if (this.order != other.order) return false
        if (this.invalidated != other.invalidated) return false
        if (this.replaced != other.replaced) return false
        if (this.acqNeeded != other.acqNeeded) return false
        if (this.trainTransportId != other.trainTransportId) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash. A missing zob or vv adds 0, and Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var hash = time.hashCode()
        hash = 31 * hash + station.hashCode()
        hash = 31 * hash + (zob?.id?.hashCode() ?: 0)
        hash = 31 * hash + (vv?.id?.hashCode() ?: 0)
        hash = 31 * hash + order
        hash = 31 * hash + invalidated.hashCode()
        hash = 31 * hash + replaced.hashCode()
        hash = 31 * hash + acqNeeded.hashCode()
        hash = 31 * hash + trainTransportId.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ZobItemData(time=$time, station=$station, zob=$zob, vv=$vv, order=$order, invalidated=$invalidated, replaced=$replaced, acqNeeded=$acqNeeded, trainTransportId=$trainTransportId)"
    }
}
