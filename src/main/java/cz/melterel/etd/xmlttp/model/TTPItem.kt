/*
 * Wraps a nullable value; trackSectionName is declared in the body, so data-class equality ignores
 * it.
 */
package cz.melterel.etd.xmlttp.model

data class TTPItem(
    var value: String? = null
) {
    var trackSectionName: String? = null
}
