/*
 * Activation holds one train activation from the network and turns it into a TrainInfo. Most
 * accessors copy activationItems, sort the copy by order and read either the first segment (start,
 * departure) or the last one (destination, arrival), so the field itself stays unsorted. Train
 * kind and number strings join consecutive distinct values with '/'. getTrain calls these
 * accessors to fill TrainInfo; every first() or last() read needs at least one item.
 */
package cz.melterel.etd.model.network

import androidx.annotation.Keep
import app.evmerio.ActivationStatus
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.evmerio.TrainInfo2
import app.profile.DateUtils
import helper.BindingHelper
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

@Keep
data class Activation(
    val idActivation: Int?,
    val pathID: String?,
    val trainID: String?,
    val pathIdent: String?,
    val trainTransportID: String?,
    val created: String?,
    val pathInfo: PathInfo?,
    val validForDay: String,
    val isValid: Boolean,
    val isMidNightTrain: Boolean,
    val isReplacementByBus: Boolean,
    val isTrainCanceled: Boolean,
    val activationItems: List<ActivationItem>
) {

    /**
     * The arrival time is the arriveTime of the last segment by order, passed through
     * BindingHelper.parseTime; a null arriveTime gives 0L.
     */
    fun getArrivTime(): Long {
        return activationItems.toMutableList()
            .also { list ->
                if (list.size > 1)
                    list.sortBy { it.order }
            }.let {
                it.last().toStation.arriveTime?.let { arrivTime -> BindingHelper.parseTime(arrivTime) }
                    ?: 0L
            }
    }

    // The company code is the second '/'-separated part of the transport ID
    private fun getCompanyFromTrainTransportID(trainTransportID: String?): String {
        // For "A/1154/B", substringAfter gives "1154/B" and substringBefore gives "1154", which
        // matches; null or any other code gives an empty string.
        return if (trainTransportID != null && trainTransportID.substringAfter("/").substringBefore("/") == "1154")
            "Example Rail Co."
         else ""
    }

    /**
     * The departure time is the departureTime of the first segment by order; a null departureTime
     * gives 0L.
     */
    fun getDepartureTime(): Long {
        return activationItems.toMutableList()
            .also { list ->
                if (list.size > 1)
                    list.sortBy { it.order }
            }.let {
                it.first().fromStation.departureTime?.let { depTime -> BindingHelper.parseTime(depTime) }
                    ?: 0L
            }
    }

    /**
     * The day is parsed as yyyyMMdd in the default time zone, giving epoch milliseconds; a null
     * input or a null parse result falls back to the current time.
     */
    private fun getValidForDay2(
        validForDay: String?
    ): Long {
        return if (validForDay == null)
            System.currentTimeMillis()
        else
            SimpleDateFormat(
                "yyyyMMdd",
                Locale.GERMAN
            ).parse(validForDay)?.time
                ?: System.currentTimeMillis()
    }

    fun getDestination(): String {
        // Sorts by `order`, like `get()`.
        return activationItems.sortedBy { it.order }.last().toStation.locationName
    }

    fun getKindOfTrain(): String {
        return with(StringBuilder()) {
            activationItems.toMutableList()
                .also { list ->
                    if (list.size > 1)
                        list.sortBy { it.order }
                }.let {
                    var last = ""
                    // Only consecutive repeats are skipped, so kinds [Os, Os, R, Os] build
                    // "Os/R/Os/".
                    it.map { item -> item.trainType }.forEach { kind ->
                        if (last != kind) {
                            this.append(kind)
                            this.append("/")
                            last = kind
                        }
                    }
                }

            // This drops the trailing separator left by the loop, so "Os/R/Os/" becomes "Os/R/Os".
            if (last() == '/')
                deleteCharAt(length - 1)
            toString()
        }
    }

    // Items sharing a path ID are merged into one, keeping the sorted order
    fun getActivationsItems(): List<ActivationItem> {
        // The LinkedHashMap keeps first-insertion order, so merged items follow the sorted segment
        // order; a null pathID is keyed as "", which merges it with empty IDs.
        val map = LinkedHashMap<String?, ActivationItem>()
        activationItems.toMutableList()
            .also { list2 ->
                if (list2.size > 1)
                    list2.sortBy { it.order }
            }
            .forEach { activationItem ->
                val existing = map[activationItem.pathID ?: ""]
                if (existing != null) {
                    // The accumulated item is the receiver, so for A(p1), B(p2), C(p1) the result
                    // is [A.merge(C), B].
                    map[activationItem.pathID ?: ""] = existing.merge(activationItem)
                } else {
                    map[activationItem.pathID ?: ""] = activationItem
                }
            }
        return map.map { it.value }
    }

    /**
     * The IDs come in the field's unsorted order, null IDs are skipped and duplicates are kept.
     */
    fun getPaIdents(): ArrayList<String> {
        return ArrayList<String>()
            .also {
                for (item in activationItems) {
                    item.pathID?.let { id -> it.add(id) }
                }
            }
    }

    fun getStartLocation(): String {
        return activationItems.toMutableList()
            .also { list ->
                if (list.size > 1)
                    list.sortBy { it.order }
            }.let {
                it.first().fromStation.locationName
            }
    }



    fun get(): String {
        return activationItems.toMutableList()
            .also { list ->
                if (list.size > 1)
                    list.sortBy { it.order }
            }.let {
                it.last().toStation.locationName
            }
    }

    /**
     * This collects the from-station primary code of each segment flagged for bus replacement, in
     * the order of the list passed in.
     */
    private fun getBusReplacements(activationItems: List<ActivationItem>): ArrayList<String> {
        val result = ArrayList<String>()
        for (item in activationItems) {
            if (item.isPathReplacementByBus) {
                result.add(item.fromStation.locationPrimaryCode)
            }
        }
        return result
    }

    fun getTrainNumber(): String {
        return with(StringBuilder()) {
            activationItems.toMutableList()
                .also { list ->
                    if (list.size > 1)
                        list.sortBy { it.order }
                }.let {
                    var last = ""
                    // Leading zeros are trimmed before the comparison, so "0123", "123", "456"
                    // give "123/456", and a null number counts as "".
                    it.map { item -> item.trainNumber }
                        .map {tn->  tn?.trimStart('0') ?: "" }
                        .forEach { kind ->
                            if (last != kind) {
                                this.append(kind)
                                this.append("/")
                                last = kind
                            }
                        }
                }

            if (last() == '/')
                deleteCharAt(length - 1)
            toString()
        }
    }
    fun getTrain(
        timeOffset: Int,
        id: Int
    ): TrainInfo {
        // Arguments are positional, so their order must match TrainInfo's constructor; the literal
        // 0L, "", DataSource.BOTH and ActivationStatus.IS values are fixed for every activation,
        // and the valid day goes through getValidForDay2 and then DateUtils.toDayList.
        return TrainInfo(
            id,
            this.getKindOfTrain(),
            0L,
            0L,
            this.getStartLocation(),
            this.getDestination(),
            this.getDepartureTime(),
            this.getArrivTime(),
            this.getCompanyFromTrainTransportID(this.trainTransportID),
            DateUtils.toDayList(this.getValidForDay2(this.validForDay)),
            TrainInfo2(""),
            timeOffset,
            "",
            this.trainTransportID,
            DataSource.BOTH,
            "",
            ActivationStatus.IS,
            this.isValid,
            this.getActivationsItems(),
            this.getTrainNumber(),
            this.isMidNightTrain,
            this.isReplacementByBus,
            this.isTrainCanceled,
            this.getBusReplacements(this.activationItems)
        )
    }

}

/**
 * A day as the server's validForDay parameter takes it, e.g. 20251213.
 */
fun formatValidForDay(day: Long): String = SimpleDateFormat("yyyyMMdd", Locale.GERMAN).format(day)
