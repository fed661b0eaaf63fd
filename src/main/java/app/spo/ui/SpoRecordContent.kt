package app.spo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import spo.model.SpoRecord

/**
 * One SPO instruction as a dialog shows it (ZstContentLambda kind 2): its number and sections,
 * speed and text. [kind] is the caller's variant; each draws the record the same way.
 */
class SpoRecordContent(private val record: SpoRecord, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Column(Modifier.padding(8.dp)) {
            Text("${record.instructionId}  ${record.firstTrackSectionName} – ${record.secondTrackSectionName}")
            Text("${record.speedLimit} km/h")
            Text(record.bodyText.orEmpty())
        }
    }
}
