/*
 * Holds a sync result: the downloaded content entities and the track names still missing.
 */
package etcs.sync

import cz.melterel.etd.model.database.tables.EtcsContentEntity

data class CollectedETCSData(
    val downloadedData: List<EtcsContentEntity>,
    val missingTTPs: List<String>
)
