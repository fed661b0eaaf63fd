/*
 * Holds one train search outcome with value equality over its items, validity flag and transport
 * id; toString uses its own field labels.
 */
package app.ui.callbacks2

class TrainSearchResult(
    transportId: String,
    val items: List<Any>,
    val valid: Boolean
) {
    val transportId: String = transportId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainSearchResult) return false
        if (items != other.items) return false
        if (valid != other.valid) return false
        if (transportId != other.transportId) return false
        return true
    }

    override fun hashCode(): Int {
        // With item hash h, valid hash v and id hash t, the result is (h*31+v)*31+t, and Int
        // overflow wraps.
        var result = items.hashCode() * 31
        result = (result + valid.hashCode()) * 31
        return transportId.hashCode() + result
    }

    override fun toString(): String =
        "ZobResultData(list=$items, isValid=$valid, trainTransportId=$transportId)"
}
