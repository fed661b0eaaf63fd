package symbols

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pdfdetail.FontResourceUtil
import cz.melterel.etd.evmerio.R
import spo.model.SpoRecord

/** What tells two side-panel symbols of one kind apart: the speed that the record sets. */
val SpoRecord.variant: Int
    get() = speedLimit

/**
 * An SPO record's symbol in the side panel that carries a speed (symbols 5 and 12): its pictogram
 * with the speed under it, in the same yellow frame as the other symbols.
 */
@Composable
fun SidePanelSymbol(record: SpoRecord) {
    Column(
        modifier = Modifier.border(2.dp, Color.Yellow).padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(FontResourceUtil.drawableForIndex(record.symbol)), contentDescription = null)
        Text(text = record.variant.toString(), color = colorResource(R.color.textcolor))
    }
}
