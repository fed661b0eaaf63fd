package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import norravex.NorraVexCallback
import app.ui.callbacks2.SwitchCallback
import cz.melterel.etd.evmerio.R

class SearchFieldLambda(
    val label: String,
    val query: String,
    val onQueryChange: NorraVexCallback,
    val items: List<String>,
    val onItemSelected: (String) -> Unit,
    val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips only when the flags report unchanged inputs and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth()
            val spacing = 16f
            val padded = fullWidth.padding(spacing.dp)
            // Column node holding the title, the search field, a spacer and the item list
            composer.compose { Column(padded) {
            val titleStyle = MaterialTheme.typography.headlineSmall
            val titleColor = colorResource(R.color.textcolor)
            val titleModifier = modifier.padding(bottom = spacing.dp)
            Text(label, titleModifier, titleColor, style = titleStyle)
            composer.startReplaceableGroup(1146633306)
            // The wrapper around onQueryChange is remembered and rebuilt only when that callback
            // changes.
            val queryChanged = composer.changed(onQueryChange)
            var onValueChange = composer.rememberedValue()
            if (queryChanged || onValueChange === Composer.Empty) {
                onValueChange = SwitchCallback(2, onQueryChange)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            val fieldModifier = modifier.fillMaxWidth()
            OutlinedTextField(query, onValueChange as (String) -> Unit, fieldModifier, placeholder = PickerSingletons.searchPlaceholder, singleLine = true)
            // Puts a 16 gap between the search field and the list.
            Spacer(modifier.height(spacing.dp))
            val listModifier = modifier.fillMaxWidth()
            // Kind 0 makes ListContentLambda treat the arguments as items, selection callback and
            // dismiss callback.
            LazyColumn(listModifier,
                content = ListContentLambda(items, onItemSelected, onDismiss, 0))
            } }
        }
    }
}
