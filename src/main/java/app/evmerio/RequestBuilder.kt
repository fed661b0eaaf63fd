/*
 * Builds request bodies for confirmation, timetable, train and file calls. Each body combines
 * train data from the caller, the current user from UserRepo and Build.MODEL. Every builder
 * suspends on getUser and reads jmenoId and sapid with !!, so a missing user or field throws
 * NullPointerException before any body exists.
 */
package app.evmerio

import android.os.Build
import cz.melterel.etd.model.network.requests.bodies.DataTimeTableRequestHV
import cz.melterel.etd.model.network.requests.bodies.DataTrainRequest
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network2.requests.ConfirmationRequestHV
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.repositories.UserRepo

class RequestBuilder(val userRepo: UserRepo) {
    suspend fun buildConfirmation(hvNumber:String, trainIdent: TrainIdent, trainNumber:String) : ConfirmationRequestHV {
        val user =  userRepo.getUser()!!
        // Arguments are positional: trainNumber goes before trainIdent here, the reverse of this
        // method's parameter order.
        return ConfirmationRequestHV(Build.MODEL,user.jmenoId!!, user.sapid!!, hvNumber,trainNumber,trainIdent)
    }



    suspend fun buildTimeTable(paIdent: String, forceRefresh: Boolean, useCache: Boolean, transactionId: String,
                                       validForDate:Long, hvNumber:String) : DataTimeTableRequestHV {
        val user = userRepo.getUser()!!
        // useCache is passed ahead of forceRefresh, the opposite of the parameter order, and the
        // sixth slot is always null.
        val data = DataTimeTableRequestHV(user.jmenoId!!,user.sapid!!, paIdent, Build.MODEL, transactionId, null, validForDate, useCache, forceRefresh, hvNumber)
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
    suspend fun buildFileRequest(fileName:String, size:Int, trainInfo: TrainInfo, transactionId:String): FileRequestHv {
        val user = userRepo.getUser()!!

        // An empty validForDate list makes firstOrNull return null, so it also falls back to the
        // current time, the same as a null list. The 0 and false slots are the same for every
        // request.
        val myRequest = FileRequestHv(
            Build.MODEL,
            user.jmenoId!!,
            fileName,
            size,
            0,
            false,
            trainInfo.paIdent,
            user.sapid!!,
            trainInfo.trainNumberString,
            transactionId,
            // falls back to the current time when no date is available
            trainInfo.validForDate?.firstOrNull()?.toLong() ?: System.currentTimeMillis(),
            trainInfo.hvNumber
        )
        return myRequest
    }
}
