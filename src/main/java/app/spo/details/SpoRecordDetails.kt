/*
 * Draws an SPO record for Compose through the composer wrapper. spoRecordHeader gives one line
 * with the number and the two sections. spoRecordContent lays the heading, speed, text, validity
 * and read mark in a column, with an optional validity box beside it. The box keeps its own
 * checked state tied to the record. Each change is written into the record itself, and then that
 * same record object goes to onChange.
 */
package app.spo.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.spo.ui.SpoRecordDeleteLambda
import app.validity.SpoRecordComposable1
import cz.melterel.etd.evmerio.R
import spo.model.SpoRecord

/** An SPO record's heading (app.spo.ui.SpoRecordDeleteLambda kind 0): its number and its stations. */
@Suppress("UNUSED_PARAMETER")
fun spoRecordHeader(spoRecord: SpoRecord, composer: Composer, `$changed`: Int) = composer.compose {
    Text(text = "${spoRecord.instructionId}  ${spoRecord.firstTrackSectionName} – ${spoRecord.secondTrackSectionName}", fontSize = 18.sp)
}

/**
 * An SPO record's row (app.spo.ui.SpoRecordLambda): its heading, speed, text, validity and read mark; when
 * [editable], a "Platí" box, unchecked while the record is marked cancelled ([SpoRecord.isActive]
 * false), which hands the record to [onChange] (not while [readOnly]).
 */
@Suppress("UNUSED_PARAMETER")
fun spoRecordContent(spoRecord: SpoRecord, editable: Boolean, readOnly: Boolean, onChange: (SpoRecord) -> Unit, composer: Composer, `$changed`: Int) =
    composer.compose {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text column the width the box leaves, so long text wraps instead
            // of pushing the box off the row.
            Column(Modifier.weight(1f)) {
                SpoRecordDeleteLambda(0, 0, spoRecord)(currentComposer, 0)
                Text(text = "${spoRecord.speedLimit} km/h", fontSize = 16.sp)
                Text(text = spoRecord.bodyText, fontSize = 16.sp)
                SpoRecordComposable1(Modifier, spoRecord, false, spoRecord.filterType, 16, false, 0, 0)(currentComposer, 0)
                if (spoRecord.isAcq) Text(text = "Seznámeno", color = colorResource(id = R.color.colorGreenDark))
            }
            if (editable) {
                // Keyed on the record: a different record resets the box to its isActive, while
                // recomposing with the same record keeps the user's tick.
                var applies by remember(spoRecord) { mutableStateOf(spoRecord.isActive) }
                Text(text = "Platí")
                // Disabled while readOnly, so neither the record nor onChange is touched then.
                Checkbox(checked = applies, enabled = !readOnly, onCheckedChange = {
                    applies = it
                    spoRecord.isActive = it
                    onChange(spoRecord)
                })
            }
        }
    }
