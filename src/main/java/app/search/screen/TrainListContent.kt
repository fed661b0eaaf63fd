/*
 * Draws the train picker as a Material 3 card. It fills the full width and 60% of the height, has
 * corners rounded to 16 dp and uses the theme's surface color. Its content, TrainCardContent, gets
 * the text state, the company list, the title and both callbacks exactly as this class holds them.
 * The group is skipped when the changed flags show no change and the composer may skip.
 */
package app.search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.compose
import cz.melterel.etd.common.Company

import java.util.ArrayList

class TrainListContent(
    val state: MutableState<String>,
    val trains: ArrayList<Company>,
    val title: String,
    val onTrainSelected: (Company) -> Unit,
    val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padding = 16
            composer.compose {
                val surface = MaterialTheme.colorScheme.surface
                // The background is drawn after the clip, so its rectangle is cut to the same
                // rounded corners as the card.
                val modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.6f).clip(RoundedCornerShape(padding.dp)).background(surface, RectangleShape)
                Card(modifier, RoundedCornerShape(padding.dp), CardDefaults.cardColors(surface), content = TrainCardContent(state, trains, title, onTrainSelected, onBack))
            }
        }
    }
}
