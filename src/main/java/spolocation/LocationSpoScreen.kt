package spolocation

import android.location.Location
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.spo.ui.DialogCallbackLambda

/**
 * The SPO places of the SPO test's location tabs: each instruction's segment (its name and points)
 * with its length and its distance from [location] ("bez GPS" without one), app.crossing.DistanceContent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LocationSpoScreen(locations: Map<String, List<Location>>, location: Location?) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = DialogCallbackLambda(locations.toList(), 1, location) as LazyListScope.() -> Unit
    )
}
