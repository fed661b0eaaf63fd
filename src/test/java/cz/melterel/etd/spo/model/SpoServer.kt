/*
 * Implements SpoAPITest in memory, answering every call at once with a Deferred that is already
 * complete and built from the mutable constructor fields. A test can change those fields before or
 * between calls. A read whose looked-up value is null fails with an exception instead of
 * returning, so a null trackline list or an unknown document id behaves like an unreachable
 * server. Both acquaintance posts go through one path: it records the request and answers with the
 * configured HTTP code.
 */
package cz.melterel.etd.spo.model

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * The SPO endpoints for the tests: the trackline list (null = offline), the documents by id, the
 * acquaintance posts (recorded, answered with code) and the check (from acquainted).
 */
class SpoServer(
    var tracklines: List<SPOTracklineDTO>? = null,
    var documents: Map<String, SpoDTO> = emptyMap(),
    var code: Int = 201,
    var acquainted: Map<String, Boolean> = emptyMap(),
) : SpoAPITest {
    /**
     * Every posted request in arrival order, successful or not; the class never clears it.
     */
    val received = mutableListOf<SPOSendRequest>()

    /**
     * Completes normally with a non-null value, otherwise exceptionally, so the caller's await
     * throws IllegalStateException("offline").
     */
    private fun <T> answer(value: T?) = CompletableDeferred<T>().apply {
        if (value != null) complete(value) else completeExceptionally(IllegalStateException("offline"))
    }

    private fun post(request: SPOSendRequest): Deferred<Response<Unit>> {
        received += request
        // Codes 200 to 299 give a success with that code, so the default 201 succeeds and 500
        // gives an error response with an empty body.
        return answer(if (code in 200..299) Response.success(code, Unit) else Response.error(code, "".toResponseBody()))
    }

    override fun getSPoItems(type: String) = answer(tracklines)
    /**
     * An id that is not a key of documents, including a null token, answers through the offline
     * failure.
     */
    override fun getWellaVik(type: String, rspToken: String?, acq: Boolean) = answer(documents[rspToken])
    override fun getSpoXML(type: String, rspToken: String?, acq: Boolean) = answer(documents[rspToken])
    override fun sendSpoAcqChecked(type: String, request: SPOSendRequest) = post(request)
    override fun sendSpoAcqTrain(type: String, request: SPOSendRequest) = post(request)
    /**
     * Answers each requested item, acquainted only where the map holds true; an item missing from
     * the map counts as false.
     */
    override fun getSpoAcqChecked(type: String, request: SPOCheckedRequest) =
        answer(SPOCheckedResponse(request.items.map { SPOCheckedResponseItem(it, acquainted[it] == true) }))
}
