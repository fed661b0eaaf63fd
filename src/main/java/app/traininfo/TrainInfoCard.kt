package app.traininfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.search.TrainInfoData

/** One row of values under a weighted header, each value in its column's weight. */
@Composable
private fun ValueRow(values: List<Pair<String, Float>>) {
    Row(Modifier.fillMaxWidth().padding(6.dp)) {
        for ((value, weight) in values) {
            Text(
                value,
                Modifier.weight(weight).padding(horizontal = 6.dp),
                color = colorResource(R.color.textcolor),
                fontSize = 18.sp,
            )
        }
    }
}

/** The train info header's values, under its columns "Číslo vlaku", "Druh", "Platné pro", "Identifikace trasy". */
@Composable
fun TrainInfoRow(number: String, kind: String, validFor: String, routeId: String) {
    ValueRow(listOf(number to 0.2f, kind to 0.1f, validFor to 0.2f, routeId to 0.5f))
}

/** The train's route: from, to, departure and arrival in equal columns. */
@Composable
fun TrainRouteRow(from: String, to: String, departure: String, arrival: String) {
    ValueRow(listOf(from to 0.25f, to to 0.25f, departure to 0.25f, arrival to 0.25f))
}

/** A train's info: its header values and its route. */
@Composable
fun TrainInfoDetails(info: TrainInfoData) {
    TrainInfoRow(info.trainNumber, info.trainKind, info.validFor, info.routeId)
    TrainRouteRow(info.routeFrom, info.routeTo, info.departure, info.arrival)
}

/** The train info card: the train's number and name, its route and its carrier, a line each. */
@Composable
fun TrainInfoCard(number: String, name: String, from: String, to: String, carrier: String) {
    Column(Modifier.fillMaxWidth().padding(6.dp)) {
        ValueRow(listOf(number to 0.2f, name to 0.8f))
        ValueRow(listOf(from to 0.5f, to to 0.5f))
        ValueRow(listOf(carrier to 1f))
    }
}
