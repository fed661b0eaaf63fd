package cz.melterel.etd.model.network.response2

import app.core.ListItem
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.nightmode.ui.CurrentStationData
import app.nightmode.ui.HeaderData
import route.TrackSectionMissingException
import app.vv.ui.HazardData
import app.vv.ui.HeaderListData
import app.vv.ui.TrainHeaderData
import app.vv.ui.VVHeaderData
import app.vv.ui.VvDetailItem
import app.vv.ui.VvInfoRows
import app.vv.ui.VvVehicleInfo
import vv.RowType.HORIZONTAL_LINE
import app.vv.ui.VvInfoRows.Companion.pairWith
import android.content.Intent
import android.content.res.Resources
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.xmlttp.model.BrakePercentRow
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.Pictogram
import cz.melterel.etd.xmlttp.model.SymbolNote
import cz.melterel.etd.xmlttp.model.TimetableEntry
import cz.melterel.etd.xmlttp.model.TrackSection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import symbols.getAllSymbolNote
import formatting.SsoFormatter
import binding.BindingHelper

fun TrainStatementItem.getHeaderListData(): HeaderListData {
    val content = this.content?.vehicleListData?.aoTrainOrder?.get(0)
    val from = content?.oFrom?.sName
    val to = content?.oTo?.sName
    val axles = content?.iAxlesCountTrain
    val places = content?.iPlaces
    val number = content?.iSetTrain
    val weightAxle = "${content?.iWeight}t"
    val brakeWight = "${content?.iBrakingWeight}t"
    return HeaderListData()
}

fun TrainStatementItem.getHeaderData(startStation: String, endStation: String): VVHeaderData {
    val timeToFormat = this.content?.vehicleListData?.dtDateDep
    val departure = timeToFormat?.let {
        // The input carries no zone, so it is read in the default time zone. SimpleDateFormat is
        // not thread-safe, so fresh instances are built on each call. Text that does not match
        // this pattern makes parse throw.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN)
        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
        formatter.format(Date(parser.parse(it)?.time ?: 0L)) ?: ""
    }
    return VVHeaderData("$departure", startStation, endStation)
}

fun TrainStatementItem.getHeaderDataTitle(startStation: String, endStation: String): TrainHeaderData {
    val trainNumber = this.content?.vehicleListData?.iTrain.toString()
    val timeToFormat2 = this.content?.vehicleListData?.dtDateDep
    val date = timeToFormat2?.let {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN)
        // The output pattern ends with a space, which ends up in the date text.
        val formatter = SimpleDateFormat("dd.MM.yyyy ", Locale.GERMAN)
        formatter.format(Date(parser.parse(it)?.time ?: 0L)) ?: ""
    }
    return TrainHeaderData("$trainNumber", "$date", startStation, endStation)
}

fun ETDTimetable.getHeaderData(): HeaderData {
    // The train number comes from the first entry of the first track of the first section, with
    // "xxx" as the fallback. An empty list at any of these levels makes get(0) throw instead of
    // falling back.
    val trainNumber = route?.trackSectionList?.get(0)?.trackList?.get(0)?.timetableEntry?.get(0)
        ?.entryHeader?.trainNumber ?: "xxx"
    val startStation = startPoint ?: ""
    val endStation = endPoint ?: ""
    val departure = regularDeparture?.let { BindingHelper.formatTime(it) } ?: ""
    val arrival = regularArrival?.let { BindingHelper.formatTime(it) } ?: ""
    val textHandle = sharedAttributes?.wayBrakes?.wayBrakeList?.get(0)?.textHandle ?: ""
    // Only these two handles of the first way-brake map to text; any other handle leaves the
    // braking line empty.
    val brakingWay = when (textHandle) {
        "WBr_IWay" -> "Vlak brzděn I. způsobem brzdění"
        "WBr_IIWay" -> "Vlak brzděn II. způsobem brzdění"
        else -> ""
    }
    return HeaderData(trainNumber, startStation, endStation, brakingWay, departure, arrival)
}

fun TrainStatementItem.getListData(): ArrayList<ListItem> {
    var list: ArrayList<ListItem> = ArrayList()
    list.add(ListItem(Pair(Pair("ŽKV 1. (91 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("ŽKV 2. (61 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("ŽKV 3. (51 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("ŽKV 4. (61 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("ŽKV 5. (48 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("ŽKV 6. (78 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    return list
}

fun TrainStatementItem.getListData2(): ArrayList<ListItem> {
    var list: ArrayList<ListItem> = ArrayList()

    val content = this.content?.vehicleListData?.aoTrainOrder

    if (content == null) return ArrayList()
    // Walks every train order, not only the first. Each vehicle row adds two items: its header
    // paired with an empty row, then its RID info paired with its dangerous-goods info.
    for (e in content) {
        val axles = e.iAxlesCount.toString()
        // If any train order lacks aoRows, the whole result is empty, including rows already
        // collected.
        val aoRow = e.aoRows ?: return ArrayList()
        for (row in aoRow) {
            val data = row.extractUIData(axles)
            list.addAll(
                listOf(
                    ListItem(data.zkvHeader.pairWith(data.emptyRow)),
                    ListItem(data.ridInfo.pairWith(data.dangerousGoodsInfo))
                )
            )
        }
    }
    return list
}

fun TrainStatementItem.getListNormalData(): ArrayList<VvVehicleInfo> {
    val list: ArrayList<VvVehicleInfo> = ArrayList()
    // Only the first train order is listed. An empty aoTrainOrder makes get(0) throw.
    val content = this.content?.vehicleListData?.aoTrainOrder?.get(0)

    var index = 0
    if (content == null) return ArrayList()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {
        // The index passed in becomes the 1-based positionOrder of each vehicle.
        val data = rowData.extractUINormalDataData(index)
        list.add(data)
        index++
    }
    return list
}

fun TrainStatementItem.getListDetailData(): ArrayList<VvDetailItem> {
    val list: ArrayList<VvDetailItem> = ArrayList()
    val content = this.content?.vehicleListData?.aoTrainOrder?.get(0)

    var index = 0
    if (content == null) return ArrayList()
    val axles = content.iAxlesCount.toString()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {
        val data: VvDetailItem = rowData.extractUIDetailDataData(axles, index)
        list.add(data)
        index++
    }
    return list
}

fun VehicleListDataInfo.getListDetailData(): ArrayList<VvDetailItem> {
    val list: ArrayList<VvDetailItem> = ArrayList()
    val content = this.aoTrainOrder?.get(0)

    var index = 0
    if (content == null) return ArrayList()
    val axles = content.iAxlesCount.toString()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {

        val data: VvDetailItem = rowData.extractUIDetailDataData(axles, index)
        list.add(data)
        index++
    }
    return list
}

private fun AoRow.extractUIDetailDataData(axles: String, index: Int): VvDetailItem {
    val vehicleNumber = this.sVehicleNumber.toString()
    val trainRegime = this.iRunRegime.toRegimeString()
    val vehicleType = this.oVehicle?.sType ?: ""
    // A missing vehicle or iImplicitSso is formatted as 0.
    val vehicleWeight = this.oVehicle?.iImplicitSso ?: 0

    val convertedNumber = SsoFormatter.format(vehicleWeight)
    return VvDetailItem(
        VvVehicleInfo(
            positionOrder = index + 1,
            vehicleNumber = vehicleNumber,
            vehicleType = vehicleType,
            regime = trainRegime,
            weight = convertedNumber,
            isHV = getIsHv(this)
        ),
        maxSpeed = "${this.oVehicle?.iMaxSpeed}",
        trafficWeight = (this.oVehicle?.iTrafficWeight ?: 0).divideByTenStr(),
        axles = (this.oVehicle?.iAxles ?: 0).toString(),
        length = (this.oVehicle?.iLength1 ?: 0).divideByHoundStr(),
        brakeMode = this.oBrakingRegime?.sName ?: "BRZDA VYPNUTA",
        manualBrake = this.iManualBreakTested.getTextFromNumber(),
        ridInfo = if (
            this.iUN != null && this.iRIDDangerous != null && this.iWeight != null
        ) {
            HazardData(
                this.iUN.toString(),
                this.iRIDDangerous.toString(),
                this.iWeight.toString()
            )
        } else {
            null
        }
    )
}

private fun AoRow.extractUINormalDataData(index: Int): VvVehicleInfo {
    val vehicleNumber = this.sVehicleNumber.toString()
    val trainRegime = this.iRunRegime.toRegimeString()
    val vehicleType = this.oVehicle?.sType ?: ""
    val vehicleWeight = this.oVehicle?.iImplicitSso ?: 0

    val convertedNumber = SsoFormatter.format(vehicleWeight)
    return VvVehicleInfo(
        positionOrder = index + 1,
        vehicleNumber = vehicleNumber,
        vehicleType = vehicleType,
        regime = trainRegime,
        weight = convertedNumber,
        isHV = getIsHv(this)
    )
}

fun getIsHv(aoRow: AoRow): Boolean {
    // True only when sUIC starts with '9'. A missing vehicle, a missing number or an empty number
    // all count as not HV.
    val snumber = aoRow.oVehicle?.sUIC ?: return false
    return if (snumber.isNotEmpty()) {
        if (snumber[0] == '9'){
            true
        } else{
            false
        }
    } else{
        false
    }
}

fun TrainStatementItem.getListDataDetail(): ArrayList<ListItem> {
    var list: ArrayList<ListItem> = ArrayList()

    list.add(
        ListItem(
            Pair(
                Pair("ŽKV 1. (91 54 7 362 119-0)", "")
                , Pair("", "")
            )
        )
    )

    list.add(
        ListItem(
            Pair(
                Pair("Číslo žkv", "91 54 7 362 119-0")
                , Pair("Zkouška ruční brzdy", "ne")
            )
        )
    )

    list.add(
        ListItem(
            Pair(
                Pair("Aktualní režim brzdění", "P")
                , Pair("Režim ŽKV", "řádný vlakové vozidlo")
            )
        )
    )

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("RPP:", "RPP Východ Brno")
        , Pair("Max rychlost žkv", "140km/h"))))

    list.add(ListItem(Pair(Pair("PP ŽKV:", "PP Maloměřice")
        , Pair("Počet náprav", "4 ostatní"))))

    list.add(ListItem(Pair(Pair("ŽKV 2. (61 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("Číslo žkv", "91 54 7 362 119-0")
        , Pair("Zkouška ruční brzdy", "ne"))))

    list.add(ListItem(Pair(Pair("Aktualní režim brzdění", "P")
        , Pair("Režim ŽKV", "řádný vlakové vozidlo"))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("RPP:", "RPP Východ Brno")
        , Pair("Max rychlost žkv", "140km/h"))))

    list.add(ListItem(Pair(Pair("PP ŽKV:", "PP Maloměřice")
        , Pair("Počet náprav", "4 ostatní"))))

    list.add(ListItem(Pair(Pair("ŽKV 3. (51 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("Číslo žkv", "91 54 7 362 119-0")
        , Pair("Zkouška ruční brzdy", "ne"))))

    list.add(ListItem(Pair(Pair("Aktualní režim brzdění", "P")
        , Pair("Režim ŽKV", "řádný vlakové vozidlo"))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("RPP:", "RPP Východ Brno")
        , Pair("Max rychlost žkv", "140km/h"))))

    list.add(ListItem(Pair(Pair("PP ŽKV:", "PP Maloměřice")
        , Pair("Počet náprav", "4 ostatní"))))

    list.add(ListItem(Pair(Pair("ŽKV 4. (91 54 7 362 119-0)", "")
        , Pair("", ""))))

    list.add(ListItem(Pair(Pair("Číslo žkv", "91 54 7 362 119-0")
        , Pair("Zkouška ruční brzdy", "ne"))))

    list.add(ListItem(Pair(Pair("Aktualní režim brzdění", "P")
        , Pair("Režim ŽKV", "řádný vlakové vozidlo"))))

    list.add(ListItem(Pair(Pair("RID: NE", "UN číslo: -")
        , Pair("č. ozn. nebezp", "hnotnost RID: -kg"))))

    list.add(ListItem(Pair(Pair("RPP:", "RPP Východ Brno")
        , Pair("Max rychlost žkv", "140km/h"))))

    list.add(ListItem(Pair(Pair("PP ŽKV:", "PP Maloměřice")
        , Pair("Počet náprav", "4 ostatní"))))

    return list
}


fun TrainStatementItem.getListDataDetail2(): ArrayList<ListItem> {
    val list: ArrayList<ListItem> = ArrayList()

    // Only the first train order is laid out. An empty aoTrainOrder makes get(0) throw.
    val content = this.content?.vehicleListData?.aoTrainOrder?.get(0)

    if (content == null) return ArrayList()
    val axles = content.iAxlesCount.toString()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {
        val data = rowData.extractUIData(axles)
        // Each vehicle block opens with a HORIZONTAL_LINE separator. The two layouts differ: with
        // missingPlace, maxSpeed sits beside the series. Otherwise the spare number and seat count
        // get rows of their own, and maxSpeed moves to the last row.
        list.addAll(
            if (data.missingPlace) {
                listOf(
                    ListItem(row = HORIZONTAL_LINE),
                    ListItem(data.zkvNumber.pairWith(data.manualBrakeTest)),
                    ListItem(data.brakeState.pairWith(data.zkvRegime)),
                    ListItem(row = HORIZONTAL_LINE),
                    ListItem(data.zkvSeries.pairWith(data.maxSpeed)),
                    ListItem(data.zkvWeight.pairWith(data.axleCount)),
                    ListItem(data.trafficWeight.pairWith(data.brakeRegimes)),
                    ListItem(data.trainLengthOverBumpers.pairWith(data.discBrakes)),
                    ListItem(data.nonMetalBlocks.pairWith(data.blockedDoorsFrom0))
                )
            } else {
                listOf(
                    ListItem(row = HORIZONTAL_LINE),
                    ListItem(data.zkvNumber.pairWith(data.manualBrakeTest)),
                    ListItem(data.spareZkvNumber.pairWith(data.zkvRegime)),
                    ListItem(data.brakeState.pairWith(data.emptyRow)),
                    ListItem(row = HORIZONTAL_LINE),
                    ListItem(data.zkvSeries.pairWith(data.locationCount)),
                    ListItem(data.zkvWeight.pairWith(data.axleCount)),
                    ListItem(data.trafficWeight.pairWith(data.brakeRegimes)),
                    ListItem(data.trainLengthOverBumpers.pairWith(data.discBrakes)),
                    ListItem(data.nonMetalBlocks.pairWith(data.blockedDoorsFrom0)),
                    ListItem(data.maxSpeed.pairWith(data.emptyRow))
                )
            }
        )
    }
    return list
}

private fun AoRow.extractUIData(axles: String): VvInfoRows {
    val vehicleNumber = this.sVehicleNumber.toString()
    val brakesTest = this.iManualBreakTested.getTextFromNumber()
    val zkvRegime = this.oBrakingRegime?.sName.toString()
    // This is the raw number; the per-bit labels come only from toRegimeString.
    val trainRegime = this.iRunRegime.toString()
    val maxSpeed = "${this.oVehicle?.iMaxSpeed} km/h"
    val locationCount = getNumberOfSeatsPair(this.oVehicle?.iSeatsCount1, this.oVehicle?.iSeatsCount2)
    val zkvSeries = this.oVehicle?.sType.toString()
    val zkvWeight = "${(this.oVehicle?.iVehicleWeight ?: 0).divideByTenStr()} t"
    val brakeRegimes = this.oVehicle?.aoBrakingModes.getBrakeRegimes()
    val trafficWeight = "${(this.oVehicle?.iTrafficWeight ?: 0).divideByTenStr()} t"
    val discBrakes = (this.oVehicle?.iK ?: 0).getDiscBrakesText()
    val trainLengthOverBumpers = "${(this.oVehicle?.iLength1 ?: 0).divideByHoundStr()} m"
    val nonMetalBlocks = this.oVehicle?.iTB0.toString()
    // iD shares the rule for disc brakes: only exactly 1 reads "ANO".
    val blockedDoorsFrom0 = (this.oVehicle?.iD ?: 0).getDiscBrakesText()
    val placesCount = this.oVehicle?.iSeatsCount1.toString()
    val secondBrakeRegimes = this.oVehicle?.aoBrakingModes.getBrakeRegimes()
    // The arguments are positional and almost all are Strings, so reordering them would silently
    // swap the displayed fields.
    return VvInfoRows(
        vehicleNumber,
        brakesTest,
        zkvRegime,
        trainRegime,
        maxSpeed,
        locationCount,
        zkvSeries,
        axles,
        zkvWeight,
        brakeRegimes,
        secondBrakeRegimes,
        trafficWeight,
        discBrakes,
        trainLengthOverBumpers,
        nonMetalBlocks,
        blockedDoorsFrom0,
        placesCount
    )
}

fun List<BrakingMode>?.getBrakeRegimes(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    for (i in this) {
        // Each mode adds "name weight t ", so the result keeps a trailing space. For example,
        // modes P 45 and G 40 give "P 45 t G 40 t ". A null list gives "".
        stringBuilder.append(i.sName).append(" ").append(i.iBrakingWeight).append(" t ")
    }
    return stringBuilder.toString()
}

fun getNumberOfSeatsPair(seatsCount1: Int?, seatsCount2: Int?): Pair<String, Int>? {
    val seats1 = seatsCount1 ?: 0
    val seats2 = seatsCount2 ?: 0
    // The first-class count wins whenever it is non-zero. The second-class count is used only when
    // the first is zero or null. If both are zero or null, there is no pair.
    return if (seats1 != 0) {
        Pair("Míst v 1. třídě", seats1)
    } else if (seats2 != 0) {
        Pair("Míst v 2. třídě", seats2)
    } else {
        null
    }
}

fun Int.getDiscBrakesText(): String {
    return if (this == 1) "ANO" else "NE"
}


fun getSpeedometerByPosition(position: Int): SpeedometerType {
    // Only positions 0 to 3 are valid; any other position throws.
    return when (position) {
        0 -> SpeedometerType.SPEEDOMETER_N_DOWN
        1 -> SpeedometerType.SPEEDOMETER_N_UP
        2 -> SpeedometerType.SPEEDOMETER_N_UP_18
        3 -> SpeedometerType.SPEEDOMETER_NS
        else -> throw IllegalArgumentException("Invalid position: $position")
    }
}

fun fakeRidData() = HazardData(
        "3478",
        "23",
        "25,0"
)

fun ETDTimetable.getTrackLineNames(): List<String>? {
    // These are section-level names with nulls dropped. A missing route or section list gives null
    // rather than an empty list.
    val trackSectionList = route?.trackSectionList?: return null
    return trackSectionList.mapNotNull { it.lineName }.distinct()
}

private fun setImagesToPictogram(pictogram: Pictogram?, list: ArrayList<FileSvgEntity>) {
    if (pictogram == null) return
    // Applies the same rule as setImages: both names must be set, the first entity with a matching
    // name wins, and an unmatched side is left unchanged.
    pictogram.dayModeFile?.let { dayModeFile ->
        pictogram.nightModeFile?.let { nightModeFile ->
            val dayModeFile = list.find { it.name == dayModeFile }
            val nightModeFile = list.find { it.name == nightModeFile }

            dayModeFile?.let {
                pictogram.dayFile = it.file
            }

            nightModeFile?.let {
                pictogram.nightFile = it.file
            }
        }
    }
}

fun ETDTimetable.getTimetableEntries(): List<TimetableEntry>? {
    val trackList = route?.trackSectionList
        ?.flatMap {
            it.trackList.orEmpty()
        }
        ?.filter {
            // Only entries from "primary" tracks are returned. A missing route gives null.
            it.trackType == "primary"
        }
        ?.flatMap {
            it.timetableEntry.orEmpty()
        }
    return trackList
}

fun wasD3(intent: Intent?): Boolean{
    // A missing intent, missing extras or a missing key all read as false.
    intent?.let { data ->
        data.extras?.let { bundle ->
            return bundle.getBoolean("wasD3")
        } ?: return false
    } ?: return false
}

fun wasScreenShot(intent: Intent?): Boolean{
    // A missing intent, missing extras or a missing key all read as false.
    intent?.let { data ->
        data.extras?.let { bundle ->
            return bundle.getBoolean("screenshot")
        } ?: return false
    } ?: return false
}
