/*
 * Turns network and timetable models into display strings and row objects for the driver screens.
 * Vehicle-list rows from a TrainStatementItem go through extractUIData or extractUIDetailDataData,
 * which format each field with the small number helpers here (tenths, hundredths, bit flags,
 * ANO/NE) and wrap the results in VvInfoRows, VvDetailItem or ListItem pairs. Timetable extensions
 * look up pictograms by symbol-note position and attach SVG files to them in place, and they
 * choose brake-percent row ids by comparing each station with the previous one. The remaining
 * helpers read boolean flags from Intent extras and map list positions to speedometer types.
 */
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
import app.model.rows.RowTimes

/**
 * Splits a vehicle number of at least 12 characters into groups, so "123456789012" becomes "12 34
 * 5 678 901-2". Anything past the twelfth character is dropped, and shorter input is returned
 * unchanged.
 */
fun String.ToHvStringNumbers(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(" ").append(this[5])
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * Uses the same grouping but joins the fifth and sixth characters and adds a dash after them, so
 * "123456789012" becomes "12 34 56-78 901-2". Shorter input is returned as is.
 */
fun String.ToNotHVStringNumbers(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(this[5]).append("-")
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * The first character chooses the layout: a leading '9' uses the split 4+1 middle group, any other
 * first character uses the dashed form. This matches the '9' test in getIsHv. Empty input gives
 * "".
 */
fun String.getSeperateNumber(): String {
    return if (this.isEmpty()) {
        ""
    } else if (this[0] == '9') {
        this.formatStringHV()
    } else {
        this.ToNotHVStringNumbers()
    }
}

/**
 * Builds the same "12 34 5 678 901-2" layout as ToHvStringNumbers. It is the variant
 * getSeperateNumber uses for numbers that start with '9'.
 */
fun String.formatStringHV(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(" ").append(this[5])
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * Trailing zeros are stripped before the dashes are removed, so "12-3400" becomes "12-34" and then
 * "1234". A zero just before a dash is kept, because dropLastWhile stops at the dash.
 */
fun String.fromSrToNumber(): String {
    return this.dropLastWhile { it == '0' }.replace("-", "")
}

/**
 * Converts the number to its binary digits, least significant digit first,
 * padded with zeros to 11 digits.
 * */

fun Int.decimalToBinaryArray(): Array<Int> {
    // Zero and negative numbers skip the loop and give eleven zeros. Numbers above 2047 need more
    // than 11 digits and come back longer than 11 entries. For example, 5 gives
    // [1,0,1,0,0,0,0,0,0,0,0].
    var number = this
    val binaryList = mutableListOf<Int>()

    while (number > 0) {
        val remainder = number % 2
        binaryList.add(remainder)
        number /= 2
    }

    // The list is reversed here so that padding can be inserted at index 0, and it is reversed
    // back afterwards. As a result the zeros end up after the low-order digits.
    binaryList.reverse()
    while (binaryList.size < 11) {
        binaryList.add(0, 0)
    }

    binaryList.reverse()
    return binaryList.toTypedArray()
}

/**
 * A null value gives 0.0, so a missing value shows as zero rather than failing. For example, 1250
 * gives 12.5.
 */
fun Int?.divideByHundred(): Double {
    return this?.let { it.toDouble() / 100 } ?: 0.0
}

/**
 * Whole results drop the ".0": 120 gives "12" and 125 gives "12.5". Callers use it for weights
 * stored in tenths of a tonne.
 */
fun Int.divideByTenStr(): String {
    val value = this.toDouble() / 10
    return if (value % 1 == 0.0) value.toInt().toString() else value.toString()
}

/**
 * Same trimming for hundredths: 2400 gives "24" and 2450 gives "24.5". It is used for lengths
 * before " m" is appended.
 */
fun Int.divideByHoundStr(): String {
    val value = this.toDouble() / 100
    return if (value % 1 == 0.0) value.toInt().toString() else value.toString()
}

/**
 * Null gives 0.0, otherwise the value is divided by ten, so 125 gives 12.5.
 */
fun Int?.divideByTen(): Double {
    return this?.let { it.toDouble() / 10 } ?: 0.0
}

/**
 * Uses the system display density, not a context's, and truncates toward zero. For example, 10 dp
 * at density 2.75 gives 27 px.
 */
fun Int.dpToPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Each of bits 0–9 of the value, least significant first, adds one label followed by ", ". Bit 10
 * and higher bits add nothing. For example, 9 (bits 0 and 3) gives "Soupravový, Řádný". Null and 0
 * give "".
 */
fun Int?.toRegimeString(): String {
    if (this == null) return ""
    val result = StringBuilder()
    val stringArray = this.decimalToBinaryArray()
    if (stringArray[0] == 1) result.append("Soupravový, ")
    if (stringArray[1] == 1) result.append("Správkový, ")
    if (stringArray[2] == 1) result.append("Vyrovnávka, ")
    if (stringArray[3] == 1) result.append("Řádný, ")
    if (stringArray[4] == 1) result.append("Vlakové vozidlo, ")
    if (stringArray[5] == 1) result.append("Přípřež, ")
    if (stringArray[6] == 1) result.append("Postrk, ")
    if (stringArray[7] == 1) result.append("Vložené, ")
    if (stringArray[8] == 1) result.append("OOR, ")
    if (stringArray[9] == 1) result.append("Zvláštní vůz, ")
    // Removes the final ", " left by the last label that was appended. An empty result is never
    // trimmed.
    if (result.length > 2) {
        result.deleteCharAt(result.length - 1)
        result.deleteCharAt(result.length - 1)
    }
    return result.toString()
}

/**
 * Null gives "", 0 gives "NE" and any other value, negatives included, gives "ANO".
 */
fun Int?.getTextFromNumber(): String {
    return this?.let { if (this == 0) "NE" else "ANO" } ?: ""
}

/**
 * Lists every extra as "key: value", joined by ", ". An Intent with no extras bundle gives "No
 * extras".
 */
fun Intent.extrasAsString(): String {
    val bundle = extras ?: return "No extras"
    return bundle.keySet()
        .joinToString(", ") { key ->
            "$key: ${bundle.get(key)}"
        }
}

fun TrainStatementItem.getHeaderListData(): HeaderListData {
    val content = this.content?.VehicleListData?.aoTrainOrder?.get(0)
    val from = content?.oFrom?.sName
    val to = content?.oTo?.sName
    val axles = content?.iAxlesCountTrain
    val places = content?.iPlaces
    val number = content?.iSetTrain
    val weightAxle = "${content?.iWeight}t"
    val brakeWight = "${content?.iBrakingWeight}t"
    return HeaderListData()
}

/**
 * Reformats dtDateDep from "yyyy-MM-dd'T'HH:mm:ss" to "dd.MM.yyyy HH:mm". When dtDateDep is null,
 * the template turns the null departure into the text "null". Text that does not match the pattern
 * makes SimpleDateFormat.parse throw.
 */
fun TrainStatementItem.getHeaderData(startStation: String, endStation: String): VVHeaderData {
    val timeToFormat = this.content?.VehicleListData?.dtDateDep
    val departure = timeToFormat?.let {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN)
        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
        formatter.format(Date(parser.parse(it)?.time ?: 0L)) ?: ""
    }
    return VVHeaderData("$departure", startStation, endStation)
}

/**
 * The title keeps only the date part, and the output pattern leaves a trailing space after the
 * year. A missing train number becomes "null" through toString.
 */
fun TrainStatementItem.getHeaderDataTitle(startStation: String, endStation: String): TrainHeaderData {
    val trainNumber = this.content?.VehicleListData?.iTrain.toString()
    val timeToFormat2 = this.content?.VehicleListData?.dtDateDep
    val date = timeToFormat2?.let {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.GERMAN)
        val formatter = SimpleDateFormat("dd.MM.yyyy ", Locale.GERMAN)
        formatter.format(Date(parser.parse(it)?.time ?: 0L)) ?: ""
    }
    return TrainHeaderData("$trainNumber", "$date", startStation, endStation)
}

/**
 * The train number comes from the first entry of the first track of the first section, with "xxx"
 * when any link is null. An empty list along that path makes get(0) throw. Only the first way
 * brake's textHandle is read, and any handle other than the two known ones gives an empty braking
 * text.
 */
fun ETDTimetable.getHeaderData(): HeaderData {
    val trainNumber = route?.trackSectionList?.get(0)?.trackList?.get(0)?.timetableEntry?.get(0)
        ?.entryHeader?.trainNumber ?: "xxx"
    val startStation = startPoint ?: ""
    val endStation = endPoint ?: ""
    val departure = regularDeparture?.let { BindingHelper.formatTime(it) } ?: ""
    val arrival = regularArrival?.let { BindingHelper.formatTime(it) } ?: ""
    val textHandle = sharedAttributes?.wayBrakes?.wayBrakeList?.get(0)?.textHandle ?: ""
    val brakingWay = when (textHandle) {
        "WBr_IWay" -> "Vlak brzděn I. způsobem brzdění"
        "WBr_IIWay" -> "Vlak brzděn II. způsobem brzdění"
        else -> ""
    }
    return HeaderData(trainNumber, startStation, endStation, brakingWay, departure, arrival)
}

/**
 * Returns a fixed list of twelve rows, a header row and a hazard row for each of six vehicles.
 * Nothing from the receiver is read.
 */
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

/**
 * Produces two rows for every vehicle row of every train order: a header paired with an empty row,
 * then RID info paired with dangerous-goods info. The axle count passed down is the train order's,
 * not the vehicle's.
 */
fun TrainStatementItem.getListData2(): ArrayList<ListItem> {
    var list: ArrayList<ListItem> = ArrayList()

    val content = this.content?.VehicleListData?.aoTrainOrder

    if (content == null) return ArrayList()
    for (e in content) {
        val axles = e.iAxlesCount.toString()
        // If any train order lacks aoRows, the whole result is an empty list, even if rows were
        // already collected from earlier orders.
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

/**
 * Only the first train order is read, and it must exist if aoTrainOrder is non-null, or get(0)
 * throws. Each vehicle gets a 1-based position from index.
 */
internal fun TrainStatementItem.getListNormalData(): ArrayList<VvVehicleInfo> {
    val list: ArrayList<VvVehicleInfo> = ArrayList()
    val content = this.content?.VehicleListData?.aoTrainOrder?.get(0)

    var index = 0
    if (content == null) return ArrayList()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {
        val data = rowData.extractUINormalDataData(index)
        list.add(data)
        index++
    }
    return list
}

/**
 * Same walk as getListNormalData but builds full detail items, passing the first order's axle
 * count and each row's 1-based position.
 */
internal fun TrainStatementItem.getListDetailData(): ArrayList<VvDetailItem> {
    val list: ArrayList<VvDetailItem> = ArrayList()
    val content = this.content?.VehicleListData?.aoTrainOrder?.get(0)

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

/**
 * Same detail walk as the TrainStatementItem version, starting from an already unwrapped
 * VehicleListDataInfo.
 */
internal fun VehicleListDataInfo.getListDetailData(): ArrayList<VvDetailItem> {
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

/**
 * The hazard block is filled only when iUN, iRIDDangerous and iWeight are all present; otherwise
 * it is null. Traffic weight is read in tenths and length in hundredths. A missing braking regime
 * shows as "BRZDA VYPNUTA", and a missing vehicle makes the speed text "null".
 */
private fun AoRow.extractUIDetailDataData(axles: String, index: Int): VvDetailItem {
    val vehicleNumber = this.sVehicleNumber.toString()
    val trainRegime = this.iRunRegime.toRegimeString()
    val vehicleType = this.oVehicle?.sType ?: ""
    val vehicleWeight = this.oVehicle?.iImplicitSso ?: 0

    val convertedNumber = SsoFormatter.format(vehicleWeight)
    return VvDetailItem(
        VvVehicleInfo(
            index + 1,
            vehicleNumber,
            vehicleType,
            trainRegime,
            convertedNumber,
            getIsHv(this)
        ),
        "${this.oVehicle?.iMaxSpeed}",
        (this.oVehicle?.iTrafficWeight ?: 0).divideByTenStr(),
        (this.oVehicle?.iAxles ?: 0).toString(),
        (this.oVehicle?.iLength1 ?: 0).divideByHoundStr(),
        this.oBrakingRegime?.sName ?: "BRZDA VYPNUTA",
        this.iManualBreakTested.getTextFromNumber(),
        if (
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

/**
 * Builds the short vehicle line: the 1-based position, the number, the type, the run regime
 * decoded into labels by toRegimeString, the formatted SSO weight and whether the UIC number
 * starts with '9'.
 */
private fun AoRow.extractUINormalDataData(index: Int): VvVehicleInfo {
    val vehicleNumber = this.sVehicleNumber.toString()
    val trainRegime = this.iRunRegime.toRegimeString()
    val vehicleType = this.oVehicle?.sType ?: ""
    val vehicleWeight = this.oVehicle?.iImplicitSso ?: 0

    val convertedNumber = SsoFormatter.format(vehicleWeight)
    return VvVehicleInfo(
        index + 1,
        vehicleNumber,
        vehicleType,
        trainRegime,
        convertedNumber,
        getIsHv(this)
    )
}

/**
 * True only when the vehicle's UIC string exists, is non-empty and starts with '9'. A null
 * vehicle, a null number and an empty number all give false.
 */
fun getIsHv(aoRow: AoRow): Boolean {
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

/**
 * Returns a fixed list of twenty-four rows, six for each of four vehicles. The receiver is not
 * read.
 */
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

/**
 * Emits one block per vehicle row of the first train order, each framed by HORIZONTAL_LINE rows.
 * The data.missingPlace flag selects the layout.
 */
fun TrainStatementItem.getListDataDetail2(): ArrayList<ListItem> {
    val list: ArrayList<ListItem> = ArrayList()

    val content = this.content?.VehicleListData?.aoTrainOrder?.get(0)

    if (content == null) return ArrayList()
    val axles = content.iAxlesCount.toString()
    val row = content.aoRows ?: return ArrayList()
    for (rowData in row) {
        val data = rowData.extractUIData(axles)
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
                // The other layout has eleven rows: it adds the spare number and seat count, and
                // puts max speed on its own last row next to an empty cell.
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

/**
 * Every field is turned into display text. Nullable values passed through toString show as "null".
 * The run regime stays the raw number here, unlike the labelled form in the detail view. iK and iD
 * both go through the "== 1" yes/no test.
 */
private fun AoRow.extractUIData(axles: String): VvInfoRows {
    val vehicleNumber = this.sVehicleNumber.toString()
    val brakesTest = this.iManualBreakTested.getTextFromNumber()
    val zkvRegime = this.oBrakingRegime?.sName.toString()
    val trainRegime = this.iRunRegime.toString()
    val maxSpeed = "${this.oVehicle?.iMaxSpeed} km/h"
    val locationCount = getNumberOfSeatsPair(this.oVehicle?.iSeatsCount1, this.oVehicle?.iSeatsCount2)
    val zkvSeries = this.oVehicle?.sType.toString()
    val zkvWeight = "${(this.oVehicle?.iVehicleWeight ?: 0).divideByTenStr()} t"
    // Both brake-regime strings are built from the same aoBrakingModes list, so they always hold
    // the same text.
    val brakeRegimes = this.oVehicle?.aoBrakingModes.getBrakeRegimes()
    val trafficWeight = "${(this.oVehicle?.iTrafficWeight ?: 0).divideByTenStr()} t"
    val discBrakes = (this.oVehicle?.iK ?: 0).getDiscBrakesText()
    val trainLengthOverBumpers = "${(this.oVehicle?.iLength1 ?: 0).divideByHoundStr()} m"
    val nonMetalBlocks = this.oVehicle?.iTB0.toString()
    val blockedDoorsFrom0 = (this.oVehicle?.iD ?: 0).getDiscBrakesText()
    val placesCount = this.oVehicle?.iSeatsCount1.toString()
    val secondBrakeRegimes = this.oVehicle?.aoBrakingModes.getBrakeRegimes()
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

/**
 * Each mode adds "name weight t ", so P 45 and G 40 give "P 45 t G 40 t " with a trailing space. A
 * null or empty list gives "".
 */
fun List<BrakingMode>?.getBrakeRegimes(): String {
    if (this == null) return ""
    val stringBuilder = StringBuilder()
    for (i in this) {
        stringBuilder.append(i.sName).append(" ").append(i.iBrakingWeight).append(" t ")
    }
    return stringBuilder.toString()
}

/**
 * First-class seats win whenever they are non-zero. Otherwise second-class seats are used, so (0,
 * 80) gives ("Míst v 2. třídě", 80). Null counts count as zero, and null is returned when both are
 * zero.
 */
fun getNumberOfSeatsPair(seatsCount1: Int?, seatsCount2: Int?): Pair<String, Int>? {
    val seats1 = seatsCount1 ?: 0
    val seats2 = seatsCount2 ?: 0
    return if (seats1 != 0) {
        Pair("Míst v 1. třídě", seats1)
    } else if (seats2 != 0) {
        Pair("Míst v 2. třídě", seats2)
    } else {
        null
    }
}

/**
 * Only exactly 1 gives "ANO"; 0, 2 and negatives give "NE". This is stricter than
 * getTextFromNumber, where any non-zero value gives "ANO".
 */
fun Int.getDiscBrakesText(): String {
    return if (this == 1) "ANO" else "NE"
}

/**
 * Copies the station's column texts into the header model. Seconds equal to "00" are blanked so
 * that only non-zero seconds are shown. A null station gives a placeholder named "----" with empty
 * fields and no stay image.
 */
fun getHeaderNextStationData(data: StationItem?): CurrentStationData {
    data?.let {
        return CurrentStationData(
            stationName = it.columns.columnName.nameText,
            arrivalTime = it.columns.columnArrival.arrivText,
            arrivalSecond = it.columns.columnArrival.secondText.let {
                 if (it == "00") "" else it
            },
            departureTime = it.columns.columnDeparture.departureText,
            departureSecond = it.columns.columnDeparture.secondText.let {
                 if (it == "00") "" else it
            },
            stayTime = it.columns.columnStayTime.stayTime,
            stayImage = it.columns.columnStayTime.img,
            stayTimeSec = it.columns.columnStayTime.stayTimeSec.let {
                 if (it == "00") "" else it
            },
            speed = it.columns.columnBrake.speedText
        )
    }
    return CurrentStationData("----", "", "", "", "", "", "" , "", null)
}

/**
 * Only positions 0–3 are valid. Any other value throws IllegalArgumentException, so callers must
 * keep the list of positions in step with these four types.
 */
fun getSpeedometerByPosition(position: Int): SpeedometerType {
    return when (position) {
        0 -> SpeedometerType.SPEEDOMETER_N_DOWN
        1 -> SpeedometerType.SPEEDOMETER_N_UP
        2 -> SpeedometerType.SPEEDOMETER_N_UP_18
        3 -> SpeedometerType.SPEEDOMETER_NS
        else -> throw IllegalArgumentException("Invalid position: $position")
    }
}

/** The timetable's pictogram with this id, if it has one. */
fun ETDTimetable.findPictogram(id: String): Pictogram? = pictograms?.pictogramList?.find { it.id == id }

/** A station row's brake-percents id, by which the rows of the brake table are found. */
private val RowTimes.id: String get() = brakePercentId

/**
 * Takes the pictId of the first symbol note at position col that has one. A matching note with a
 * null pictId is skipped by continue and the search goes on. If no id is found, or no pictogram
 * has it, the result is null.
 */
fun TimetableEntry.findImage(col: String, etdTimetable: ETDTimetable): Pictogram? {
    var pictId = ""
    val listOfSymbolNotes = getAllSymbolNote()
    for (symNote: SymbolNote in listOfSymbolNotes) {
        if (symNote.symbolPosition == col) {
            pictId = symNote.pictId ?: continue
            break
        }
    }
    return if (pictId.isNotEmpty()){
        etdTimetable.findPictogram(pictId)
    } else null
}

/**
 * Two rows match when both are non-null and have the same train speed and both brake percents.
 * Their ids are not compared.
 */
private fun BrakePercentRow?.sameParametersAs(row: BrakePercentRow?): Boolean {
    if (this == null) return false
    if (row == null) return false
    val a = this.trainSpeed == row.trainSpeed
    val b = this.brakePercent1 == row.brakePercent1
    val c = this.brakePercent2 == row.brakePercent2
    return a && b && c
}

/**
 * Returns fixed hazard values; it does not depend on any input.
 */
fun fakeRidData() = HazardData(
        "3478",
        "23",
        "25,0"
)

/**
 * Collects the line names of all entries on all tracks, not only primary ones. Duplicates are
 * removed, and first-seen order is kept because toSet keeps insertion order. A missing route gives
 * an empty list.
 */
fun ETDTimetable.getLineNames(): List<String> {
    return route?.trackSectionList
        ?.flatMap { it.trackList.orEmpty() }
        ?.flatMap { it.timetableEntry.orEmpty() }
        ?.map {
            it.lineName
        }?.toSet()?.toList() ?: emptyList()
}

/**
 * Reads names at the track-section level, dropping nulls and repeats. Unlike getLineNames, a
 * missing route or section list gives null rather than an empty list.
 */
fun ETDTimetable.getTrackLineNames(): List<String>? {
    val trackSectionList = route?.trackSectionList?: return null
    return trackSectionList.mapNotNull { it.lineName }.distinct()
}

/**
 * A null or empty section list throws TrackSectionMissingException, so a returned value is never
 * null or empty despite the nullable type.
 */
fun ETDTimetable.getListOfTrackSection(): List<TrackSection>? {
    val trackSectionList = route?.trackSectionList
    if (trackSectionList.isNullOrEmpty()) {
        throw TrackSectionMissingException("No track section list in etdtimetable")
    }
    return trackSectionList
}

/**
 * Collects the pictIds of all symbol notes at "Col2", in note order with repeats kept. For each id
 * that resolves to a pictogram, its SVG files are attached and the pictogram is added. Ids without
 * a pictogram are skipped.
 */
fun TimetableEntry.getListOfImagesPrecautionColumn(etdTimetable: ETDTimetable, images: ArrayList<FileSvgEntity>) : ArrayList<Pictogram> {
    val listOfSymbolNotes = getAllSymbolNote()
    val listIds = ArrayList<String>()

    for (symNote in listOfSymbolNotes) {
        if ((symNote.symbolPosition ?: "") == "Col2") {
            symNote.pictId?.let { listIds.add(it) }
        }
    }
    val listOfPictUrls = ArrayList<Pictogram>()

    for (id: String in listIds){
        val pictogram = etdTimetable.findPictogram(id)
        if (pictogram != null) {
            // findPictogram returns the element stored in the timetable, so this writes the files
            // onto the timetable's own Pictogram objects.
            setImages(pictogram, images)
            listOfPictUrls.add(pictogram)
        }
    }
    return listOfPictUrls
}

/**
 * Does nothing unless the pictogram names both a day file and a night file. Each file is set only
 * when an entity with that exact name exists in images; otherwise the pictogram keeps its earlier
 * value.
 */
fun setImages(pictogram: Pictogram?, images: ArrayList<FileSvgEntity>) {
    if (pictogram == null) return
    pictogram.dayModeFile?.let { dayModeFile ->
        pictogram.nightModeFile?.let { nightModeFile ->
            val dayModeFile = images.find { it.name == dayModeFile }
            val nightModeFile = images.find { it.name == nightModeFile }

            dayModeFile?.let {
                pictogram.dayFile = it.file
            }

            nightModeFile?.let {
                pictogram.nightFile = it.file
            }
        }
    }
}

/**
 * Applies the same day and night file matching as setImages, attaching files from list to the
 * given pictogram.
 */
private fun setImagesToPictogram(pictogram: Pictogram?, list: ArrayList<FileSvgEntity>) {
    if (pictogram == null) return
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

/**
 * Starts from the station's own brake-percents id. If that id is not among the rows with a note8,
 * and earlier stations exist, the matching row is compared with the row of the last listed
 * station. When speed and both percents are equal, the last station's id is reused. For example,
 * station "B" matching last station "A" returns "A".
 */
fun TimetableEntry.getBrakePercentId(etdTimetable: ETDTimetable, list: ArrayList<StationItem>): String {
    val newTable = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList?.filter {
        it.note8 != null
    }

    val rows = etdTimetable.sharedAttributes?.brakePercentsRow?.brakePercentRowList
    var stationBrakePercentsId = station?.brakePercentsId ?: ""
    // A hit among the note8 rows keeps the station's own id with no comparison.
    val row1 = newTable?.find {it.id == stationBrakePercentsId}
    if (
        row1 == null && list.isNotEmpty()
    ){
        val row2 = rows?.find {it.id == stationBrakePercentsId}
        val row3 = rows?.find { it.id == list.last().stationDetails.id }
        if(row3.sameParametersAs(row2)){
            // If the last station's row is null, sameParametersAs already returned false, so the
            // "" fallback here is reached only through the null-safe call.
            stationBrakePercentsId = row3?.id ?: ""
        }
    }
    return stationBrakePercentsId
}

/**
 * Follows the same choice as getBrakePercentId, but the caller supplies both tables. A hit in
 * list1 keeps the station's own id, and list2 is searched for the two rows to compare.
 */
fun TimetableEntry.getBrakePercentIdRowXmlItem(list1: List<BrakePercentRow>?, list2: List<BrakePercentRow>?, list: ArrayList<StationItem>): String {
    val f = list1 // filtered
    val l = list2 // all

    var stationBrakePercentsId = station?.brakePercentsId ?: ""
    val row1 = f?.find {it.id == stationBrakePercentsId}
    if (
        row1 == null && list.isNotEmpty()
    ){
        val row2 = l?.find {it.id == stationBrakePercentsId}
        val row3 = l?.find { it.id == list.last().stationDetails.id }
        if(row3.sameParametersAs(row2)){
            stationBrakePercentsId = row3?.id ?: ""
        }
    }
    return stationBrakePercentsId
}

/**
 * Flattens the entries of tracks whose trackType is exactly "primary", keeping section and track
 * order. A missing route gives null.
 */
fun ETDTimetable.getTimetableEntries(): List<TimetableEntry>? {
    val trackList = route?.trackSectionList
        ?.flatMap {
            it.trackList.orEmpty()
        }
        ?.filter {
            it.trackType == "primary"
        }
        ?.flatMap {
            it.timetableEntry.orEmpty()
        }
    return trackList
}

/**
 * Gives false when the intent or its extras are missing. Bundle.getBoolean also gives false when
 * the "wasD3" key is absent.
 */
fun wasD3(intent: Intent?): Boolean{
    intent?.let { data ->
        data.extras?.let { bundle ->
            return bundle.getBoolean("wasD3")
        } ?: return false
    } ?: return false
}

/**
 * Reads the "screenshot" extra the same way: a missing intent, bundle or key all give false.
 */
fun wasScreenShot(intent: Intent?): Boolean{
    intent?.let { data ->
        data.extras?.let { bundle ->
            return bundle.getBoolean("screenshot")
        } ?: return false
    } ?: return false
}
