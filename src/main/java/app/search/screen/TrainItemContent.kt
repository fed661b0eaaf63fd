/*
 * Renders one row of the favorite-train list and is called once per index by a lazy list. It reads
 * the train at that index and highlights it when selectedTrainState holds its number. Its click
 * goes to ToggleFavoriteAction with the same state, so a change in selection recomposes the
 * affected rows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.search.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FavoriteTrain
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * Draws one favorite-train row: the train number column and the last search date, followed by
 * HorizontalDivider.
 */
class TrainItemContent(
    val trains: ArrayList<FavoriteTrain>,
    val onSelectTrain: (Int) -> Unit,
    val selectedTrainState: ParcelableSnapshotMutableIntState,
    val density: Float
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within trains, because the list is read directly and an out-of-range
        // index throws.
        val train = trains[index]
        // Reading intValue from snapshot state makes this row recompose when the selection
        // changes, for example state 1234 highlights only the row whose trainNumber is 1234.
        val backgroundColor = if (selectedTrainState.intValue == train.trainNumber) {
            colorResource(id = R.color.color_cdt_red_transparent)
        } else {
            MaterialTheme.colorScheme.background
        }
        // clip comes before clickable, so the click ripple is bounded by the rounded corners at 12
        // percent of the size.
        val clickable = Modifier
            .clip(RoundedCornerShape(12))
            .clickable(onClick = ToggleFavoriteAction(train, onSelectTrain, selectedTrainState))
        
        // The background follows the clip, so it is rounded too, and padding comes last, so it
        // insets the content inside the coloured area.
        val rowModifier = clickable
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth(1.0f)
            .padding(16.dp)
            
        Row(
            modifier = rowModifier
        ) {
            // density is taken as the fraction of the row width for the number column, for example
            // 0.5 gives it half the row.
            Column(modifier = Modifier.fillMaxWidth(density)) {
                val trainNumberText = train.trainNumber.toString()
                Text(
                    trainNumberText
                )
            }

            val lastSearchDate = train.lastSearchDate
            // A new formatter is built each time the row composes, and lastSearchDate must be a
            // value SimpleDateFormat can format, such as a Date.
            val formattedDate = java.text.SimpleDateFormat(
                "dd.MM.yyyy", 
                java.util.Locale.GERMAN
            ).format(lastSearchDate)
            
            Text(
                formattedDate
            )
        }
        // The divider sits outside the Row, so it is neither clickable nor tinted by the selection
        // colour.
        HorizontalDivider()
    }
}
