package app.model.rows

import androidx.databinding.ObservableBoolean

class TracksInfo(
    val selectedTrack: String,
    val trackNames: List<String?>,
    val parallelTrack: List<String?>
) {

    /**
     * Each instance starts with its own empty set and list. These and trackState are left out of
     * equals, hashCode and toString.
     */
    @JvmField
    val trackSet: Pair<MutableSet<String?>, MutableList<String?>> = Pair(mutableSetOf(), mutableListOf())

    /**
     * Starts false for every new instance.
     */
    @JvmField
    val trackState: ObservableBoolean = ObservableBoolean(false)

    /**
     * The track notes shown beside the row, on the side the train comes from: (id, text). Left out
     * of equals like trackSet; no row builder line fills it.
     */
    @JvmField
    val flaggedImages: MutableList<Pair<Any?, Any?>> = mutableListOf()

    val details: TracksInfo
        get() = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TracksInfo) return false

        if (trackNames != other.trackNames) return false
        if (selectedTrack != other.selectedTrack) return false
        if (parallelTrack != other.parallelTrack) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trackNames.hashCode()
        result = 31 * result + selectedTrack.hashCode()
        result = 31 * result + parallelTrack.hashCode()
        return result
    }

    override fun toString(): String {
        return "TracksInfo(trackNames=$trackNames, selectedTrack=$selectedTrack, parallelTrack=$parallelTrack)"
    }
}
