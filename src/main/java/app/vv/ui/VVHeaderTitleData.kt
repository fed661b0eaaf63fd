/*
 * Holds the four header strings as a value type: equals compares train, dateTime, startStation and
 * endStation one by one, hashCode is built from the same fields, and toString lists them.
 */
package app.vv.ui

internal class VVHeaderTitleData(
    val train: String,
    val dateTime: String,
    val startStation: String,
    val endStation: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VVHeaderTitleData) return false

        if (train != other.train) return false
        if (dateTime != other.dateTime) return false
        if (startStation != other.startStation) return false
        if (endStation != other.endStation) return false

        return true
    }

    /**
     * Folds the fields in a fixed order with multiplier 31, so equal objects hash equally;
     * swapping startStation and endStation usually gives a different hash.
     */
    override fun hashCode(): Int {
        var result = train.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + startStation.hashCode()
        result = 31 * result + endStation.hashCode()
        return result
    }

    override fun toString(): String {
        return "VVHeaderTitleData(train=$train, dateTime=$dateTime, startStation=$startStation, endStation=$endStation)"
    }
}
