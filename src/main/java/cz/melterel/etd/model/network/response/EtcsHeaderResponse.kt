package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import androidx.appcompat.app.u_2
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
    /**
     * Only the first content entry is converted. Returns null when the list is null or empty, or
     * when conversion throws, which is logged.
     */
    fun getETCSContentEntity(): EtcsContentEntity? {
        if (!etcsContentEntities.isNullOrEmpty()) {
            try {
                return etcsContentEntities.first().toETCSContentEntity(etcsTrackName)
            } catch (e: NoSuchElementException) {
                u_2.u("exception - getETCSContentEntity  ", e.message, "EtcsHeader")
            } catch (e: Exception) {
                u_2.u("exception - getETCSContentEntity  ", e.message, "EtcsHeader")
            }
        }
        return null
    }

    fun getContent(): String?{
        if (!etcsContentEntities.isNullOrEmpty()) {
            try {
                // A null content is raised as NoSuchElementException, so it is logged and yields
                // null, like an empty list.
                return etcsContentEntities.first().content ?: throw NoSuchElementException()
            } catch (e: NoSuchElementException) {
                u_2.u("exception - getETCSContentEntity  ", e.message, "EtcsHeader")
            } catch (e: Exception) {
                u_2.u("exception - getETCSContentEntity  ", e.message, "EtcsHeader")
            }
        }
        return null
    }
}
