/*
 * Builds label/value string pairs for a vehicle information table from the constructor values.
 * Each property is one row: the first element is a Czech label and the second the value. Some rows
 * carry only constant text. Rows can be joined two at a time with pairWith.
 */
package app.vv.ui

internal class VvInfoRows(
    zkvNumber: String,
    iManualBrakeTested: String,
    brakeState: String?,
    zkvRegime: String?,
    maxSpeedZKV: String,
    location: Pair<String, Int>?,
    zkvSeries: String?,
    numberOfAxes: String,
    weightZKV: String,
    brakeSystem: String,
    brakeRegimes: String,
    trafficWeightZKV: String,
    nonMetalicBlocks: String,
    trainLengthOverBumpers: String,
    blockedDoorsFrom0: String?,
    discBrakes: String,
    spareZkvNumber: String?
) {

    val missingPlace: Boolean = location == null

    val emptyRow = Pair("", "")

    /**
     * Inside property initializers, zkvNumber means the constructor string, not the Pair property
     * of the same name.
     */
    val zkvHeader = Pair("ŽKV 1.$zkvNumber", "")
    val zkvNumber = Pair("Číslo žkv", zkvNumber)
    val manualBrakeTest = Pair("Zkouška ruční brzdy", iManualBrakeTested)
    val brakeState = Pair("Aktualní režim brzdění", brakeState)
    val zkvRegime = Pair("Režim ŽKV", zkvRegime)

    val ridInfo = Pair("RID: NE", "UN číslo: -")
    val dangerousGoodsInfo =
        Pair("č. ozn. nebezp: -", "hmotnost RID: -kg")

    /**
     * With no location, the label falls back to a fixed word and the value becomes the text null,
     * because toString is called on a null Int; missingPlace reports this case.
     */
    val locationCount = Pair(location?.first ?: "míst", (location?.second).toString())

    val axleCount = Pair("Počet náprav", numberOfAxes)
    val zkvSeries = Pair("Řada ŽKV:", zkvSeries)
    val brakeRegimes = Pair("Režimy brzdění", brakeRegimes)
    val zkvWeight = Pair("Hmotnost ŽKV:", weightZKV)
    val discBrakes = Pair("Kotoučové brdy", discBrakes)
    val trafficWeight = Pair("Dopravní hmotnost ŽKV:", trafficWeightZKV)
    val nonMetalBlocks = Pair("Nekovové špalíky", nonMetalicBlocks)
    val trainLengthOverBumpers = Pair("Délka přes nárazníky", trainLengthOverBumpers)
    val blockedDoorsFrom0 = Pair("Blok. dveří od 0:", blockedDoorsFrom0)
    val maxSpeed = Pair("Max. rychlost ŽKV:", maxSpeedZKV)
    val spareZkvNumber =
        Pair("Rezervační číslo ŽKV:", "NEVYPLNĚNO")

    companion object {
        // a.pairWith(b) returns Pair(a, b), so two rows of matching types form one nested pair.
        fun <A, B> Pair<A, B>.pairWith(pair: Pair<A, B>) = Pair(this, pair)
    }
}
