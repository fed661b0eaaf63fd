/*
 * Holds one ETCS header with its content records, of which only the first is ever read, either as
 * a database row under the header's track name or as its content text. A null or empty list gives
 * null, and any exception during the read is logged and also gives null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import android.util.Log
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import java.util.NoSuchElementException

@Keep
data class EtcsHeaderResponse(
    val idEtcsHeader: Int,
    val created: String,
    val author: String,
    val etcsTrackName: String,
    val etcsContentEntities: List<EtcsContentData>?
) {
    fun getETCSContentEntity(): EtcsContentEntity? {
        if (!etcsContentEntities.isNullOrEmpty()) {
            try {
                return etcsContentEntities.first().toETCSContentEntity(etcsTrackName)
            } catch (e: NoSuchElementException) {
                Log.d("EtcsHeader", "exception - getETCSContentEntity  " + e.message)
            } catch (e: Exception) {
                Log.d("EtcsHeader", "exception - getETCSContentEntity  " + e.message)
            }
        }
        return null
    }

    fun getContent(): String?{
        if (!etcsContentEntities.isNullOrEmpty()) {
            try {
                // A null content is turned into NoSuchElementException, so it ends in the same
                // logged null return as other failures.
                return etcsContentEntities.first().content ?: throw NoSuchElementException()
            } catch (e: NoSuchElementException) {
                Log.d("EtcsHeader", "exception - getETCSContentEntity  " + e.message)
            } catch (e: Exception) {
                Log.d("EtcsHeader", "exception - getETCSContentEntity  " + e.message)
            }
        }
        return null
    }
}
