/*
 * Holds two display flags fixed at construction and a mutable activity type, with equality,
 * hashing and a readable string all built from those three values.
 */
package app.model.rows

import app.map4.ActivityType

class DisplaySettings(
    val isPDFVisualization: Boolean,
    val isLargeTextSet: Boolean
) {

    /**
     * Because equals and hashCode both read this field, changing it while the object is used as a
     * hash key leaves the object under the wrong hash.
     */
    var activityType: ActivityType = ActivityType.UNSPECIFIED

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        val item = obj as? DisplaySettings ?: return false
        return isPDFVisualization == item.isPDFVisualization &&
                isLargeTextSet == item.isLargeTextSet &&
                activityType === item.activityType
    }

    override fun hashCode(): Int {
        return ((isPDFVisualization.hashCode() * 31 + isLargeTextSet.hashCode()) * 31
                + activityType.hashCode())
    }

    override fun toString(): String {
        return "DisplaySettings(" +
                "isPDFVisualization=" + isPDFVisualization +
                ", isLargeTextSet=" + isLargeTextSet +
                ", activityType=" + activityType +
                ")"
    }
}
