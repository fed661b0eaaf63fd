/*
 * Immutable bundle of values for a PDF request: file name, identifiers, train number, route text,
 * line names, flags, an optional file-part request and a filter defaulting to NONE.
 */
package cz.melterel.etd.xmlttp.model

import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import spo.model.FilterType
import java.util.ArrayList

data class IntentPDFData(
    val filename: String,
    val paIdent: String,
    val trIdent: String,
    val trainNumber: Int,
    val isOffline: Boolean,
    val via: String,
    val destination: String,

    val ttpRequestFilePart: TTPRequestFilePart?,

    val linenames: ArrayList<String>,
    val isMidnight: Boolean,
    val filterType: FilterType = FilterType.NONE
)
