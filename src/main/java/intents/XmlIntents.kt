package intents

import android.content.Context
import android.content.Intent
import app.evmerio.Connectivity
import app.evmerio.NavigateToPDF
import app.evmerio.NavigateToXML
import app.evmerio.TrainInfo
import app.map4.ActivityType
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.xmlttp.activities.XMLCargoActivity
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import searchdata.SearchMode
import spo.model.FilterType
import train.XmlSource

/**
 * The intent with which MainActivity.openXml opens a train's XML timetable. The screen is the
 * activity of the chosen type (integrated, side panel, else the plain one), and it reads what it
 * shows from the IntentXmlData under EXTRA_INTENT_XML_DATA. The timetable is opened not read-only,
 * as TimetableLoadCallback builds it, watch-only (cinema) when [cinema] says so; the D3 flag is
 * whether the TTP enhancement is downloaded. The reference departure is the train's departure
 * (its valid day where none is known). IntentXmlData has no field for the start index, the
 * reopen and chosen flags, ufs, the unknown leader or the bad registration id, so they go no
 * further.
 */
@Suppress("UNUSED_PARAMETER")
fun createXmlIntent(
    context: Context,
    source: XmlSource,
    hasEnhancement: Boolean,
    initialIndex: Int,
    reopen: Boolean,
    trainChosen: Boolean,
    paIdent: String,
    trainNumber: Int,
    fileName: String,
    toStation: String,
    trainDataId: String,
    ufs: String?,
    type: ActivityType,
    destination: String,
    origin: String,
    unknownLeader: Boolean,
    registrationTime: Long,
    filterType: FilterType,
    badRegistrationID: Long,
    departureTime: Long = registrationTime,
    cinema: Boolean = false,
): Intent {
    val screen = when (type) {
        ActivityType.INTEGRATED -> XMLIntegratedTTPActivity::class.java
        ActivityType.SIDE_PANEL -> XmlTTPActivity::class.java
        ActivityType.CARGO -> XMLCargoActivity::class.java
        else -> XmlActivity::class.java
    }
    val data = IntentXmlData(
        trainNumber = trainNumber,
        paIdent = paIdent,
        isOffline = source == XmlSource.OFFLINE,
        cinemaStatus = cinema,
        driverId = 0,
        readOnly = false,
        isD3 = hasEnhancement,
        fileName = fileName,
        trainTranspordID = trainDataId,
        sr70 = toStation,
        via = origin,
        destination = destination,
        filterType = filterType,
        validForDay = registrationTime,
        departureTime = departureTime,
    )
    return Intent(context, screen).putExtra(EXTRA_INTENT_XML_DATA, data)
}

/**
 * A found train's XML timetable (the search's "open" of a train, request 1): online or from the
 * stored file as the search was, at the train's first valid day.
 */
fun createXmlIntent(context: Context, train: TrainInfo, mode: SearchMode): Intent =
    createXmlIntent(
        context,
        XmlSource.valueOf(mode.name),
        train.downloadEnriched,
        0,
        false,
        true,
        train.paIdent,
        train.number ?: 0,
        train.fileName,
        "",
        train.trIdent ?: "",
        train.ufs,
        train.activityType,
        train.destination ?: "",
        train.via ?: "",
        train.unknownLeader ?: false,
        train.validForDate?.firstOrNull() ?: System.currentTimeMillis(),
        train.resolveResult(),
        train.badRegistrationId ?: 0L,
        train.departTime ?: train.validForDate?.firstOrNull() ?: System.currentTimeMillis(),
    )

/**
 * The XML timetable that the HV download (EvmerioViewModel's NavigateToXML) has stored: online, on
 * the screen of the event's type (a side-panel train opens XMLCargoActivity when the side panel
 * setting is cargo), departing at the event's departure.
 */
fun createXmlIntent(context: Context, event: NavigateToXML): Intent =
    createXmlIntent(context, XmlSource.ONLINE, event.wasEnhanced, 0, false, true, event.paIdent, event.trainNumber,
        event.filename, event.sr70, event.trainTransportID, null, event.activityType, event.destination, event.via,
        false, event.departureTime, FilterType.NONE, 0L)

/**
 * A stored train's PDF timetable in PDFActivity (the offline search's "open" of a train, request
 * 2), with the extras that the online PDF open gives it (app.pdf.handlers.ActivityObserver).
 */
fun createPdfIntent(context: Context, train: TrainInfo): Intent = createPdfIntent(context, train, Connectivity.OFFLINE)

/**
 * A train's PDF timetable that the HV download (EvmerioViewModel's NavigateToPDF) has stored: online,
 * with the timetable's request and its HV file request, under which PDFActivity asks the train's line
 * names and shows its SPO panel. The train's file name is the one the download stored
 * (filenamePDFOnline), set before the intent is built, as ActivityObserver sets the downloaded one.
 */
fun createPdfIntent(context: Context, event: NavigateToPDF): Intent =
    createPdfIntent(context, event.train.apply { fileName = filenamePDFOnline }, Connectivity.ONLINE)
        .putExtra("ttp_request", event.ttpRequest)
        .putExtra("hv_file_request", event.fileRequestHv)

private fun createPdfIntent(context: Context, train: TrainInfo, connectivity: Connectivity): Intent =
    Intent(context, PDFActivity::class.java)
        .putExtra("via", train.via)
        .putExtra("destination", train.destination)
        .putExtra("id", train.number)
        .putExtra("paIdent", train.paIdent)
        .putExtra("isMidnight", train.isMidnight)
        .putExtra("train_number", train.trainNumberString.toIntOrNull() ?: 0)
        .putExtra("connectivity", connectivity)
        .putExtra("filename", train.fileName)
        // an HV search's train has no transport ID: "", as the HV download's XML open gives it (buildFileInfo)
        .putExtra("trainTransportID", train.trIdent ?: "")
        .putExtra("FILTER_TYPE", train.resolveResult().name)
