/*
 * Fixed arrival, departure and stay times, each kept both as a millisecond count and as text,
 * together with a brake percent id, compared by value over all six fields.
 */
package app.model.rows

/**
 * The millisecond values are Int, whose maximum of 2,147,483,647 ms is about 24.8 days, so any
 * longer span would overflow.
 */
class RowTimes(
    val arrivalTimeMillis: Int,
    val departureTimeMillis: Int,
    val stayTimeMillis: Int,
    val arrivalTimeText: String,
    val departureTimeText: String,
    val brakePercentId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowTimes) return false

        if (arrivalTimeMillis != other.arrivalTimeMillis) return false
        if (departureTimeMillis != other.departureTimeMillis) return false
        if (stayTimeMillis != other.stayTimeMillis) return false
        if (arrivalTimeText != other.arrivalTimeText) return false
        if (departureTimeText != other.departureTimeText) return false
        if (brakePercentId != other.brakePercentId) return false

        return true
    }

    /**
     * Folds the six fields with multiplier 31 over the same fields equals checks, so objects that
     * are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = arrivalTimeMillis.hashCode()
        result = 31 * result + departureTimeMillis.hashCode()
        result = 31 * result + stayTimeMillis.hashCode()
        result = 31 * result + arrivalTimeText.hashCode()
        result = 31 * result + departureTimeText.hashCode()
        result = 31 * result + brakePercentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RowXmlTimes(arrivalTimeMillis=$arrivalTimeMillis, departureTimeMillis=$departureTimeMillis, stayTimeMillis=$stayTimeMillis, arrivalTimeText=$arrivalTimeText, departureTimeText=$departureTimeText, brakePercentId=$brakePercentId)"
    }

}
