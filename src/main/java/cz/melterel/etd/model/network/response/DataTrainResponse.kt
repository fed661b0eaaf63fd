/*
 * Wraps a train lookup reply whose payload holds trainIdent entries and a message header. Single
 * entries are found by paident, with the first match winning. getTrains expands every entry into
 * one TrainInfo per valid date, merges equal ones under a joined type and orders them by today's
 * validity. A missing payload or field gives an empty string, empty list or null rather than an
 * error.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import cz.melterel.etd.model.logger.Logger
import app.main3.TrainValidity
import app.evmerio.ActivationStatus
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.evmerio.TrainInfo2

@Keep
data class DataTrainResponse(
    val code: Int?,
    val message: List<String?>?,
    val payload: Payload?
) {
    /**
     * Position must be a valid index into trainIdent. An empty string comes back when the payload,
     * the list or that entry's paident is null.
     */
    fun getPaIdent(position: Int): String {
        return this.payload?.trainIdent?.get(position)?.paident ?: ""
    }

    /**
     * Returns the validForDate of the first entry whose paident matches, so null means either no
     * such entry or an entry without dates.
     */
    fun getValidForDate(PAident: String): List<Long>? {
        payload?.trainIdent?.forEach { t ->
            if (t.paident == PAident) {
                return t.validForDate
            }
        }
        return null
    }

    fun getTrainIdent(PAident: String): TrainIdent? {
        payload?.trainIdent?.forEach { t ->
            if (t.paident == PAident) {
                return t
            }
        }
        return null
    }

    /**
     * This function will iterate through a trainIdent section and map every date of its
     * validForDate to its own [TrainInfo].
     * Duplicate trains are merged into one and the result is sorted by validity.
     * */
    fun getTrains(hvNumber: String): List<TrainInfo> {
        val trainIdents = this.payload?.trainIdent ?: return listOf()
        // Each date yields its own TrainInfo holding only that date and the entry's index in
        // trainIdent. Entries whose validForDate is null add nothing.
        val trains: MutableList<TrainInfo> = mutableListOf()

        //If there is more responses from HV it will be in this loop and it will be added to list
        //and sorted and returned.
        trainIdents.forEachIndexed { index, t ->
            val listForCurrentDates = t.validForDate?.map { d ->
                TrainInfo(
                    t.trainNumber, t.kindOfTrain, t.validFrom ?: 0, t.validTo ?: 0,
                    t.fullDesc?.from, t.fullDesc?.to, t.fullDesc?.departure,
                    t.fullDesc?.arrival, t.fullDesc?.railwayCompany, listOf(d),
                    TrainInfo2(t.paident), index, t.paident ?: "", null, DataSource.BOTH,
                    "", ActivationStatus.HV, false, null,
                    t.trainNumber.toString(), hvNumber = hvNumber
                )
            } ?: listOf()
            trains.addAll(listForCurrentDates)
        }

        Logger.i("SearchFragViewModel", "Removing duplicate trains a merging them into one ")
        val mergedList = mutableListOf<TrainInfo>()

        trains.forEach { info ->
            if (mergedList.isEmpty()) {
                mergedList.add(info)
            } else {
                // Equality is TrainInfo's own ==. A match is taken out, and the newer object,
                // carrying the joined type, is appended at the end.
                val duplicate = mergedList.find { it == info }
                if (duplicate != null) {
                    mergedList.remove(duplicate)
                    // A null number counts as odd. Even numbers put an Sv type last and odd ones
                    // put it first: types Os and Sv give Os/Sv for 1234 but Sv/Os for 1235.
                    // Without Sv, even keeps the earlier type first and odd keeps the newer one
                    // first.
                    val even = (info.number?.rem(2)?.compareTo(0) == 0)
                    val sb = StringBuilder()
                    val type1 = duplicate.type
                    val type2 = info.type

                    if (even) {
                        if (type1 == "Sv") {
                            sb.append("$type2/$type1")
                        } else {
                            sb.append("$type1/$type2")
                        }
                    } else {
                        if (type1 == "Sv") {
                            sb.append("$type1/$type2")
                        } else {
                            sb.append("$type2/$type1")
                        }
                    }

                    // This changes the type on the TrainInfo object itself.
                    info.type = sb.toString()
                    mergedList.add(info)
                } else {
                    mergedList.add(info)
                }
            }
        }

        // Valid trains go before those that are valid in the future
        return mergedList.sortedBy { first ->
            if (first.checkValidForToday() == TrainValidity.VALID) -1
            else if (first.checkValidForToday() == TrainValidity.IN_FUTURE) 1
            else 0
        }
    }

    fun logResponse() {
        Logger.i("DataTrainResp", "received with code: $code")
    }

    /**
     * Empty string when the payload, header or transactionId is missing.
     */
    fun getTransId(): String {
        return this.payload?.messageHeader?.transactionId ?: ""
    }
}
