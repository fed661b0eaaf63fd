/*
 * Builds a tabbed Compose screen: a TabRow bound to selectedTab, with the content below chosen by
 * the current tab value. SPO records come from the spoViewModel flow, and XML instructions come
 * from xmlViewModel LiveData, which RecordMapper converts into SpoRecord-like records. Tab 0 lists
 * the SPO records. Tab 1 places XML-derived records on the left and SPO records on the right, and
 * both columns get the set of track names present in both lists, so TrackItemRow can highlight
 * them. Tabs 2 and 3 show the same location screen. Changing selectedTab.value recomposes the
 * screen and switches the content.
 */
package app.crossing

import android.location.Location
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lambdas.SharedLambda
import spo.model.SpoRecord
import records.RecordMapper
import spolist.SpoListScreen
import spolocation.LocationSpoScreen

/**
 * Tabbed screen; the second tab shows XML and SPO records side by side and
 * highlights the records present in both.
 */
class ScreenContent(
    val viewModels: SearchDependencies,
    val selectedTab: MutableState<Int>,
    val tabs: List<*>,
) {

    /**
     * The unchecked casts below assume the flow and LiveData hold lists of the expected element
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            TabRow(
                selectedTabIndex = selectedTab.value,
                tabs = { TabsContent(tabs, 0, selectedTab)() }
            )
            Spacer(modifier = Modifier.height(16.dp))

            // collectAsState recomposes on each emission. observeAsState yields null until the
            // LiveData has a value, which is why the XML list is null-checked.
            val spoList = viewModels.spoViewModel.currentRecords.collectAsState()
            val xmlList = viewModels.xmlViewModel.xmlState.instructions.observeAsState()

            when (selectedTab.value) {
                0 -> {
                    val records = spoList.value as List<*>
                    // remember keeps the same SharedLambda instance across recompositions instead
                    // of creating a new callback each time.
                    val onItemAction = remember { SharedLambda(7) }
                    SpoListScreen(
                        records = records,
                        onItemAction = onItemAction,
                        extraRecords = emptyList<Any>()
                    )
                }
                1 -> {
                    // A null XML value, before the LiveData first emits, becomes an empty list, so
                    // the left column is empty and nothing is highlighted.
                    val xmlValue = xmlList.value as List<*>?
                    val xmlRecords = if (xmlValue != null) RecordMapper.toRecords(xmlValue) else emptyList()
                    val spoValue = spoList.value as List<SpoRecord>
                    val sharedNames = remember(xmlRecords, spoValue) {
                        xmlRecords.map { it.trackName }
                            .intersect((spoList.value as List<SpoRecord>).map { it.trackName }.toSet())
                    }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        val currentXmlValue = xmlList.value as List<*>?
                        val currentXmlRecords =
                            if (currentXmlValue != null) RecordMapper.toRecords(currentXmlValue) else emptyList()
                        val currentSpoValue = spoList.value as List<SpoRecord>
                        // This is recomputed only when either keyed list changes. For example, XML
                        // names {A, B} and SPO names {B, C} give {B}, so only B rows are
                        // highlighted in both columns.
                        val commonIds = remember(currentXmlRecords, currentSpoValue) {
                            val xmlIds = currentXmlRecords.map { it.trackName }.toSet()
                            val spoIds = (spoList.value as List<SpoRecord>).map { it.trackName }.toSet()
                            xmlIds.intersect(spoIds)
                        }
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Both columns have weight 1f, so they split the row width equally.
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                content = SpoListLambda(currentXmlRecords, 0, commonIds) as LazyListScope.() -> Unit
                            )
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                content = VehicleListLambda(spoList, 0, commonIds) as LazyListScope.() -> Unit
                            )
                        }
                    }
                }
                2 -> {
                    val location = viewModels.spoViewModel.location.collectAsState()
                    // Tabs 2 and 3 run identical code. The location is null until the flow
                    // provides one.
                    LocationSpoScreen(viewModels.spoViewModel.locationsByKey, location.value as Location?)
                }
                3 -> {
                    val location = viewModels.spoViewModel.location.collectAsState()
                    LocationSpoScreen(viewModels.spoViewModel.locationsByKey, location.value as Location?)
                }
            }
        }
    }

    companion object {
        /**
         * The outer 4dp padding sits outside the tinted rounded background and the inner 8dp
         * inside it. Highlighted rows get 20% cyan and a bold name, and all other rows get a
         * transparent background.
         */
        @Composable
        fun TrackItemRow(spoItem: SpoRecord, isFavourite: Boolean) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .background(
                        if (isFavourite) Color.Cyan.copy(alpha = 0.2f) else Color.Transparent,
                        RoundedCornerShape(4.dp)
                    )
                    .padding(8.dp)
            ) {
                val fontWeight = if (isFavourite) FontWeight.Bold else FontWeight.Normal
                Text(text = spoItem.trackName, fontWeight = fontWeight)
                // The second line joins the two section names, for example "X - Y".
                Text(text = "${spoItem.firstTrackSectionName} - ${spoItem.secondTrackSectionName}")
            }
        }
    }
}
