/*
 * Draws a full-width section header item for a lazy list. The HTML title is reduced to plain text
 * and shown in white titleLarge type on a night-blue band. A spacer and a divider follow, stacked
 * in the same Column, so they scroll or stick together with the title.
 */
package app.pdfdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.core.text.HtmlCompat
import cz.melterel.etd.evmerio.R
import headers.StickyHeaderSpacer
import util.UiHelpers

class StickyHeaderContent(
    private val title: String,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The title is parsed as HTML and flattened to plain text, so tags are dropped and
            // entities such as &amp; become characters. Any styling from the markup is lost.
            val headerText = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // The style is read from MaterialTheme, so the header font follows the current theme's
            // titleLarge setting.
            val font = MaterialTheme.typography.titleLarge
            Text(
                text = headerText,
                modifier = Modifier.fillMaxWidth()
                    .background(UiHelpers.getColor(R.color.color_cdt_blue_night)).padding(8.dp),
                color = Color.White,
                style = font
            )
            StickyHeaderSpacer()
            HorizontalDivider()
        }
    }
}
