/*
 * Describes a train path's endpoints, times, ids and commercial types, and joins the types into
 * one text.
 */
package cz.melterel.etd.model.network

import androidx.annotation.Keep

@Keep
data class PathInfo(
    val pathDeparturePoint: String?,
    val pathDestinationPoint: String?,
    val pathDepartureTime: String?,
    val pathDestinationTime: String?,
    val pathIds: List<String>,
    val commercialTrainType: List<String>,
) {
    val commercialText: String
        get() {
            // first() throws on an empty list; words equal to the first get no slash, so [R, Ex]
            // gives R/Ex.
            val firstElement = commercialTrainType.first()
            return buildString {
                commercialTrainType.forEach { word ->
                    if (firstElement != word) append("/")
                    append(word)
                }
            }
        }
}
