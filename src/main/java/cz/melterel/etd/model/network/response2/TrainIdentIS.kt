package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep
import app.evmerio.TrainInfo
import cz.melterel.etd.model.network.response.FullDesc
import cz.melterel.etd.model.network.response.TrainIdent

/**
 * Every field may be null, including the numeric trainNumber.
 */
@Keep
@Suppress("PropertyName")
data class TrainIdentIS(
    val trainNumber: Int?,
    val kindOfTrain: String?,
    val from: String?,
    val to: String?,
    val railwayCompany: String?,
)

/**
 * The train identity that a stored timetable file keeps: the IS identity of the train with the
 * route times, validity and path (paIdent) of the chosen run.
 */
fun buildTrainIdent(trainIdent: TrainIdentIS, trainInfo: TrainInfo): TrainIdent = TrainIdent(
    trainIdent.trainNumber,
    trainIdent.kindOfTrain,
    trainInfo.departTime,
    null,
    FullDesc(trainInfo.arrivTime, trainInfo.departTime, trainIdent.from, trainIdent.to, trainIdent.railwayCompany),
    trainInfo.validSince,
    trainInfo.validTill,
    trainInfo.validForDate?.map { it.toLong() },
    trainInfo.paIdent
)
