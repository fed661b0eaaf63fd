package cz.melterel.etd.pdfactivity

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.evmerio.Connectivity
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.xmlttp.model.IntentPDFData
import exceptions.MissingDataException
import spo.model.FilterType

/**
 * The PDF timetable's intent data, read from the extras that its opener puts (the main screen's
 * ActivityObserver): filename, paIdent, trainTransportID, train_number, connectivity, via,
 * destination, ttp_request, isMidnight, FILTER_TYPE. Without a file name or a train ident there
 * is nothing to open.
 * @throws MissingDataException
 */
fun readIntentPdfData(extras: Bundle): IntentPDFData {
    val filename = extras.getString("filename") ?: throw MissingDataException("filename")
    val trIdent = extras.getString("trainTransportID") ?: throw MissingDataException("trainTransportID")
    val connectivity = BundleCompat.getSerializable(extras, "connectivity", Connectivity::class.java)
    return IntentPDFData(
        filename, extras.getString("paIdent").orEmpty(), trIdent, extras.getInt("train_number"),
        connectivity == Connectivity.OFFLINE, extras.getString("via").orEmpty(),
        extras.getString("destination").orEmpty(),
        BundleCompat.getParcelable(extras, "ttp_request", TTPRequestFilePart::class.java),
        ArrayList(), extras.getBoolean("isMidnight"),
        extras.getString("FILTER_TYPE")?.let { FilterType.valueOf(it) } ?: FilterType.NONE
    )
}
