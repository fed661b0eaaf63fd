/*
 * Shows the choice of station for the NorraVex screen, with a layout picked by orientation. In
 * portrait a heading sits above a dropdown whose selection goes to model.selectStation. In
 * landscape the same heading shares one row with an icon and a bordered button that opens
 * stationPicker, its label drawn by StationButtonLabel. The landscape branch calls nothing on the
 * model; the choice there goes through stationPicker.
 */
package bluetooth

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HomeWork
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import components.StationDropdown

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel

import norravex.StationButtonLabel
import norravex.StationPicker

import util.isPortrait

@Composable
fun NorraVexStationSelector(
    model: NorraVexActivityViewModel,
    stationPicker: StationPicker,
) {
    // Portrait stacks the label above the dropdown; otherwise everything sits in one row.
    if (isPortrait()) {
        Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            Text("Vyberte ze seznamu stanici, ze kter\u00e9 plat\u00ed VD: ", fontSize = 18.sp)
            // The list passed holds only the placeholder, which is also the preselected value, so
            // "Nevybráno" is the one entry this dropdown is given.
            StationDropdown(listOf("Nevybr\u00e1no"), "Nevybr\u00e1no") { model.selectStation(it) }
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Vyberte ze seznamu stanici, ze kter\u00e9 plat\u00ed VD: ", fontSize = 18.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and the button border use the same textcolor resource, so the pair
                // matches in both themes' text color.
                Icon(Icons.Filled.HomeWork, "", tint = colorResource(R.color.textcolor))
                Spacer(Modifier.width(4.dp))
                // The button's padding on its end keeps it clear of the screen edge, and the
                // border is drawn after the padding, so it sits inside that margin.
                Button(
                    onClick = { stationPicker.show() },
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .border(1.dp, colorResource(R.color.textcolor), RoundedCornerShape(4.dp)),
                ) {
                    StationButtonLabel()
                }
            }
        }
    }
}
