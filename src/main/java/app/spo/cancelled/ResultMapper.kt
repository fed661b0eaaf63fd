/*
 * Picks one of twelve mappings by kind number, casting the argument to the type that mapping
 * expects. Any other kind treats the argument as a TimestampEntry and returns its formatted
 * timestamp followed by ", ". Kinds 0 and 5 both give a record's instructionId, kinds 3 and 8 give
 * track names, and kinds 9 and 10 describe an attachment holder's metadata. Kinds 1 and 2 give
 * back Unit.
 */
package app.spo.cancelled

import androidx.activity.result.ActivityResult
import app.model.rows.RailItem
import app.route.TrackPointData
import app.time.TimestampEntry
import app.vv.ui.VvDetailItem
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.RailSignal
import spo.attachment.AttachmentHolder
import spo.model.SpoRecord
import kotlin.random.Random

class ResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val spoRecord = p1 as SpoRecord
                return spoRecord.instructionId
            }

            1 -> {
                val railItem = p1 as RailItem
                XMLIntegratedTTPActivity.stateCode
                railItem.stateInfo.code
                return Unit
            }

            2 -> {
                p1 as ActivityResult
                return Unit
            }

            3 -> {
                val etcsContentEntity = p1 as EtcsContentEntity
                return etcsContentEntity.etcsTrackName
            }

            4 -> {
                val railSignal = p1 as RailSignal
                return Point.describeRailSignal(railSignal)
            }

            5 -> {
                val spoRecord = p1 as SpoRecord
                return spoRecord.instructionId
            }

            6 -> {
                p1 as VvDetailItem
                // Kind 6 ignores the item and returns a new random Int on each call, so the same
                // item maps to different values each time.
                return Random.nextInt()
            }

            7 -> {
                val trackPoint = p1 as TrackPointData
                return trackPoint.toString()
            }

            8 -> {
                val metaData = p1 as SPOMetaData
                return metaData.trackName
            }

            9 -> {
                val holder = p1 as AttachmentHolder
                // Kind 9 uses the metadata's whole toString text, while kind 10 below uses only
                // its track name and validForDate.
                return holder.metaData.toString()
            }

            10 -> {
                val holder = p1 as AttachmentHolder
                val metaData = holder.metaData
                return metaData.trackName + " - " + metaData.validForDate
            }

            11 -> {
                val text = p1 as String
                return text
            }
        }


        val entry = p1 as TimestampEntry
        // Each result ends in ", ", so results put one after another form a comma-separated run
        // with a trailing separator.
        return entry.formatTimestamp() + ", "
    }
}
