/*
 * Logs the device clock and a time fetched from the server side by side under the tag testTime, so
 * the two can be compared. The fetch runs on Dispatchers.IO, and a null result is formatted as 0L.
 */
package cz.melterel.etd

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import time.ServerTimeRequest
import utils.formatTime

object TimeLogCoroutine {
    suspend fun execute() {
        Log.d("testTime", "testTime start ")

        val currentTIme = formatTime(System.currentTimeMillis())

        val serverTime: Long? =
            withContext(Dispatchers.IO, ServerTimeRequest(2, null))
        val currentTImeAPI = formatTime(serverTime ?: 0L)

        Log.d("testTime", "testTime  currentTIme $currentTIme")
        Log.d("testTime", "testTime  currentTImeAPI $currentTImeAPI")
    }
}
