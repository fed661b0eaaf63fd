package app.evmerio

import android.os.Build
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.repositories.UserRepo

/**
 * Builds request bodies stamped with the stored user's jmenoId and sapid.
 */
class RequestBuilder(val userRepo: UserRepo) {
    suspend fun buildConfirmation(hvNumber:String, trainIdent: TrainIdent, trainNumber:String) : ConfirmationRequestHV {
        // Throws NullPointerException when no user is stored or jmenoId or sapid is null, so every
        // builder here needs a logged-in user.
        val user =  userRepo.getUser()!!
        // Build.MODEL sends the device model with the request.
        return ConfirmationRequestHV(Build.MODEL,user.jmenoId!!, user.sapid!!, hvNumber,trainNumber,trainIdent)
    }



    suspend fun buildTimeTable(hvNumber: String, fromEntity: Boolean, validity: Boolean, fromStation: String,
                                       timestamp:Long, zasvabek:String) : DataTimeTableRequestHV {
        val user = userRepo.getUser()!!
        val data = DataTimeTableRequestHV(user.jmenoId!!,user.sapid!!, hvNumber, Build.MODEL, fromStation, null, timestamp, validity, fromEntity, zasvabek)
        return data
    }
    suspend fun buildTrainRequest(hvNumber: Int, trainNumber: String) : DataTrainRequest {
        val user = userRepo.getUser()!!
        val myRequest = DataTrainRequest(user.jmenoId!!, hvNumber, user.sapid!!, trainNumber)
        return myRequest
    }
    /**
     * The first validForDate is taken; only a missing date takes the current time.
     */
    suspend fun buildFileRequest(traindate:String, type:Int, hvData: TrainInfo, filename:String): FileRequestHv {
        val user = userRepo.getUser()!!

        val myRequest = FileRequestHv(
            Build.MODEL,
            user.jmenoId!!,
            traindate,
            type,
            0,
            false,
            hvData.paIdent,
            user.sapid!!,
            hvData.trainNumberString,
            filename,
            // falls back to the current time when no date is available
            hvData.validForDate?.firstOrNull()?.toLong() ?: System.currentTimeMillis(),
            hvData.hvNumber
        )
        return myRequest
    }
}
