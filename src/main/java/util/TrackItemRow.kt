package util

import actions.ItemsAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.compose
import app.spo.ui.ToggleItemClickAction
import spo.model.SpoTrackline
import java.time.format.DateTimeFormatter

private val dayFormat = DateTimeFormatter.ofPattern("d. M. yyyy")

/**
 * A trackline's row of the SPO list (app.spo.ui.ItemComposeLambda): its name, with [showDetails]
 * its direction and validity, a mark when it was opened before ([visited]), and its star, which
 * [actions] turns over.
 */
@Suppress("UNUSED_PARAMETER")
fun TrackItemRow(spoTrackline: SpoTrackline, showDetails: Boolean, visited: Boolean, actions: ItemsAction, composer: Composer, changed: Int) =
    composer.compose {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(spoTrackline.name, fontWeight = FontWeight.Bold)
                if (showDetails) Text("${spoTrackline.trainDirection.orEmpty()}  ${spoTrackline.validFrom.format(dayFormat)} – ${spoTrackline.validTo.format(dayFormat)}")
                if (visited) Text("Otevřeno")
            }
            TextButton(onClick = ToggleItemClickAction(actions, spoTrackline.isFav, spoTrackline)) { Text(if (spoTrackline.isFav) "★" else "☆") }
        }
    }
